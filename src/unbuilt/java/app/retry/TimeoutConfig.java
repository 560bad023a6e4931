package app.retry;

public final class TimeoutConfig {
    public static final AdVersionRecomposeBlock defaults = new AdVersionRecomposeBlock();
    public static final net.brasanix.util.AttributeName key = new net.brasanix.util.AttributeName("TimeoutPlugin");
    public final Long connectTimeoutMillis;
    public final Long requestTimeoutMillis;
    public final Long socketTimeoutMillis;

    /**
     * Parameter order is request, socket, connect. Each is a nullable millisecond Long stored as
     * given.
     */
    public TimeoutConfig(Long requestTimeoutMillis, Long socketTimeoutMillis, Long connectTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
        this.socketTimeoutMillis = socketTimeoutMillis;
        this.connectTimeoutMillis = connectTimeoutMillis;
    }
}
