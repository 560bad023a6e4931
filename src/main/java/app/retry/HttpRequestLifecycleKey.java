/*
 * Declares a shared logger under the request-lifecycle logging name.
 */
package app.retry;

public abstract class HttpRequestLifecycleKey {
    public static final org.slf4j.Logger key = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle");
}
