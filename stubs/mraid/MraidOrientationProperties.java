// Stand-in for BidMachine's IAB MRAID library (not served).
package mraid;

public class MraidOrientationProperties {
}
