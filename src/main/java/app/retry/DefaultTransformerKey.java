/*
 * Declares a shared logger under the default-transformers logging name.
 */
package app.retry;

public abstract class DefaultTransformerKey {
    public static final org.slf4j.Logger key = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers");
}
