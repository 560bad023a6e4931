/*
 * Holds the redirect plugin reference, its HttpRedirect attribute key and a shared event
 * definition.
 */
package app.retry;

public final class RedirectKeys {
    public static final io.ktor.client.plugins.HttpRedirect.Plugin redirectPhase = io.ktor.client.plugins.HttpRedirect.Plugin;
    public static final io.ktor.util.AttributeKey key = new io.ktor.util.AttributeKey("HttpRedirect");
    public static final io.ktor.events.EventDefinition redirectFlags = new io.ktor.events.EventDefinition();
}
