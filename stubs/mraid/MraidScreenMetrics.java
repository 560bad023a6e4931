// Stand-in for BidMachine's IAB MRAID library (not served).
package mraid;

import android.graphics.Rect;

public class MraidScreenMetrics {
    public final Rect adRect = new Rect();
}
