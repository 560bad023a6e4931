/*
 * Shares a logger under the call-validator name and the attribute key that carries the
 * expect-success setting.
 */
package app.retry;

public abstract class ExpectSuccessKeys {
    public static final org.slf4j.Logger validatorKey = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpCallValidator");
    public static final io.ktor.util.AttributeKey expectSuccessKey = new io.ktor.util.AttributeKey("ExpectSuccessAttributeKey");
}
