// Stand-in for BidMachine's IAB MRAID library (not served).
package iabutil;

public interface ClickCallback {
}
