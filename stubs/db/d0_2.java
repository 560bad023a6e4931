// Stand-in for a Media3/ExoPlayer internal that R8 named db.d0_2 (its time utilities; not served).
package db;

public final class d0_2 {
    /** Microseconds to milliseconds; the unset time stays unset. */
    public static long M(long timeUs) {
        // Util.usToMs and msToUs also pass the end-of-source time through unchanged, but these
        // scale it.
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
    }

    /** Milliseconds to microseconds; the unset time stays unset. */
    public static long C(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
