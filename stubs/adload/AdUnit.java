// Stand-in for an ad SDK ad unit (not served).
package adload;

public class AdUnit {
    public String id;
}
