package app.retry;

/**
 * Descriptor, attribute name and flag generator for HttpRedirect, created at class load.
 */
public final class RedirectKeys {
    public static final PluginDescriptor redirectPhase = new PluginDescriptor(3);
    public static final net.brasanix.util.AttributeName key = new net.brasanix.util.AttributeName("HttpRedirect");
    public static final d1.IdGenerator redirectFlags = new d1.IdGenerator(24);
}
