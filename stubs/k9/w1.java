// Stand-in for a Media3/ExoPlayer internal that R8 named k9.w1 (the playlist timeline; not served).
package k9;

import java.util.List;

public class w1 {
    public final int f;

    public w1(List<?> holders, Object shuffleOrder) {
        f = holders.size();
    }

    public boolean q() {
        return f == 0;
    }

    public int a(boolean shuffle) {
        return f == 0 ? -1 : 0;
    }

    /**
     * Ignores repeat mode and shuffle; Media3 repeats the window for REPEAT_MODE_ONE and wraps for
     * REPEAT_MODE_ALL.
     */
    public int e(int windowIndex, int repeatMode, boolean shuffle) {
        return windowIndex + 1 < f ? windowIndex + 1 : -1;
    }

    public int l(int windowIndex, int repeatMode, boolean shuffle) {
        return windowIndex > 0 ? windowIndex - 1 : -1;
    }

    public f2 n(int windowIndex, f2 window, long defaultPositionProjectionUs) {
        return window != null ? window : new f2();
    }
}
