// Stand-in for BidMachine's IAB MRAID library (not served).
package iabutil;

public final class StyleFactory {
    public static Style create(Object base) {
        return new Style();
    }

    /** Close-button style: its gravity within the resized ad. */
    public static class Style {
        public int horizontalGravity;
        public int verticalGravity;
    }
}
