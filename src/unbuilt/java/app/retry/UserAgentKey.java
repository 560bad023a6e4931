package app.retry;

public abstract class UserAgentKey {
    /**
     * Handle built once from the UserAgent plugin's qualified name.
     */
    public static final yp.NamedHandle key = com.facebook.appevents.g.c("io.ktor.client.plugins.UserAgent");
}
