// Stand-in for a Media3/ExoPlayer internal that R8 named k9.z_2 (a playlist update message; not served).
package k9;

import java.util.List;

public class z_2 {
    public final List<Object> holders;
    public final int windowIndex;
    public final long positionUs;

    /**
     * Drops shuffleOrder; Media3's message keeps it.
     */
    public z_2(List<Object> holders, Object shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
