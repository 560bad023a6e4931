/*
 * Holds the shared body-progress plugin reference and an attribute key named BodyProgress.
 */
package app.retry;

public final class BodyProgressKeys {
    public static final io.ktor.client.plugins.BodyProgress.Plugin bodyProgressId = io.ktor.client.plugins.BodyProgress.Plugin;
    public static final io.ktor.util.AttributeKey bodyProgressAttribute = new io.ktor.util.AttributeKey("BodyProgress");
}
