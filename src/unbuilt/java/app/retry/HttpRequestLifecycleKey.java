package app.retry;

public abstract class HttpRequestLifecycleKey {
    /**
     * Handle built once from the HttpRequestLifecycle plugin's qualified name.
     */
    public static final yp.NamedHandle key = com.facebook.appevents.g.c("io.ktor.client.plugins.HttpRequestLifecycle");
}
