// Stand-in for BidMachine's IAB MRAID library (not served): writes to android.util.Log.
package mraid;

import android.util.Log;

public final class MraidLog {
    public static void debug(String tag, String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
