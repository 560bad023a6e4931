/*
 * Base type for ad holders, carrying a loaded flag readable across threads.
 */
package ads;

public abstract class AdHolder {

    public volatile boolean loaded;
}
