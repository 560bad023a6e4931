/*
 * Holds the request-lifecycle plugin reference and an attribute key named RequestLifecycle.
 */
package app.retry;

public final class RequestLifecycleKeys {
    public static final io.ktor.client.plugins.HttpRequestLifecycle.Plugin lifecycleAttribute = io.ktor.client.plugins.HttpRequestLifecycle.Plugin;
    public static final io.ktor.util.AttributeKey lifecycleKey = new io.ktor.util.AttributeKey("RequestLifecycle");
}
