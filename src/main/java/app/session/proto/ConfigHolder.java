/*
 * Wraps a single Config reference in a final, publicly readable field.
 */
package app.session.proto;

public final class ConfigHolder {

    public final Config delegate;

    public ConfigHolder(Config delegate) {
        this.delegate = delegate;
    }
}
