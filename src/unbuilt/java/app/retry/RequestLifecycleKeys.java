package app.retry;

/**
 * Static keys for the RequestLifecycle plugin, created once at class load.
 */
public final class RequestLifecycleKeys {
    public static final PluginDescriptor lifecycleAttribute = new PluginDescriptor(4);
    public static final net.brasanix.util.AttributeName lifecycleKey = new net.brasanix.util.AttributeName("RequestLifecycle");
}
