/*
 * Single-method hook run on a request builder, taking a continuation in suspend-function calling
 * style.
 */
package app.retry;

public interface PluginInterceptor {
    Object intercept(io.ktor.client.request.HttpRequestBuilder builder, kotlin.coroutines.Continuation continuation);
}
