package app.retry;

public abstract class PlainTextKey {
    /**
     * Handle built once from the HttpPlainText plugin's qualified name.
     */
    public static final yp.NamedHandle key = com.facebook.appevents.g.c("io.ktor.client.plugins.HttpPlainText");
}
