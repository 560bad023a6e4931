package app.retry;

public abstract class DefaultTransformerKey {
    /**
     * Handle built once from the defaultTransformers plugin's qualified name.
     */
    public static final yp.NamedHandle key = com.facebook.appevents.g.c("io.ktor.client.plugins.defaultTransformers");
}
