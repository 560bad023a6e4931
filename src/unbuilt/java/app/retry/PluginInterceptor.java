package app.retry;

public interface PluginInterceptor {
    /**
     * Takes the request builder and a continuation, and returns a plain Object.
     */
    Object intercept(om.RequestBuilder builder, mn.Continuation2 continuation);
}
