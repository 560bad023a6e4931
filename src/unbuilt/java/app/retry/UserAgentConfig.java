package app.retry;

public final class UserAgentConfig {
    public static final net.brasanix.util.AttributeName userAgentAttribute = new net.brasanix.util.AttributeName("UserAgent");
    public static final PluginDescriptor userAgentKey = new PluginDescriptor(7);
    public final String agent;

    /**
     * Stores agent as given; null is not rejected here.
     */
    public UserAgentConfig(String agent) {
        this.agent = agent;
    }
}
