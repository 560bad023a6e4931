// Stand-in for a Firebase Crashlytics internal (not served under this name): parsed settings.
package settings;

public class Settings {
    public final long expiresAtMillis;

    public Settings(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
