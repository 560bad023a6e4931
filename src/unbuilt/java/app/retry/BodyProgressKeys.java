package app.retry;

/**
 * Static descriptor and attribute name for the BodyProgress plugin.
 */
public final class BodyProgressKeys {
    public static final PluginDescriptor bodyProgressId = new PluginDescriptor(0);
    public static final net.brasanix.util.AttributeName bodyProgressAttribute = new net.brasanix.util.AttributeName("BodyProgress");
}
