// Stand-in for a Firebase Crashlytics internal (not served under this name).
package core;

import java.io.Closeable;

public final class CommonUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
