/*
 * Shares an attribute key named ValidateMark and a logger under the default response-validation
 * name.
 */
package app.retry;

public abstract class ResponseValidationKeys {
    public static final io.ktor.util.AttributeKey validateMarkKey = new io.ktor.util.AttributeKey("ValidateMark");
    public static final org.slf4j.Logger responseValidationKey = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.DefaultResponseValidation");
}
