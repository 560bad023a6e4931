// Stand-in for BidMachine's IAB MRAID library (not served).
package mraid;

public class MraidResizeProperties {
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int closePosition;
}
