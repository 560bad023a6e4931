/*
 * Declares a shared logger under the plain-text plugin's logging name.
 */
package app.retry;

public abstract class PlainTextKey {
    public static final org.slf4j.Logger key = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText");
}
