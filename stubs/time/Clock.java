// Stand-in for a Firebase Crashlytics internal (not served under this name).
package time;

public interface Clock {
    long getCurrentTimeMillis();
}
