/*
 * Stores one user-agent string next to the UserAgent plugin reference and its attribute key.
 */
package app.retry;

public final class UserAgentConfig {
    public static final io.ktor.util.AttributeKey userAgentAttribute = new io.ktor.util.AttributeKey("UserAgent");
    public static final io.ktor.client.plugins.UserAgent.Plugin userAgentKey = io.ktor.client.plugins.UserAgent.Plugin;
    public final String agent;

    public UserAgentConfig(String agent) {
        this.agent = agent;
    }
}
