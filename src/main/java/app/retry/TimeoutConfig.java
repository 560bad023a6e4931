/*
 * Immutable set of three nullable timeout values, alongside the timeout plugin reference and its
 * attribute key.
 */
package app.retry;

public final class TimeoutConfig {
    public static final io.ktor.client.plugins.HttpTimeout.Plugin defaults = io.ktor.client.plugins.HttpTimeout.Plugin;
    public static final io.ktor.util.AttributeKey key = new io.ktor.util.AttributeKey("TimeoutPlugin");
    public final Long connectTimeoutMillis;
    public final Long requestTimeoutMillis;
    public final Long socketTimeoutMillis;

    /**
     * Arguments run request, socket, connect, unlike the field order; swapping them silently mixes
     * up the timeouts.
     */
    public TimeoutConfig(Long requestTimeoutMillis, Long socketTimeoutMillis, Long connectTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
        this.socketTimeoutMillis = socketTimeoutMillis;
        this.connectTimeoutMillis = connectTimeoutMillis;
    }
}
