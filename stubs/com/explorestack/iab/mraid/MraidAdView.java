// Stand-in for BidMachine's IAB MRAID library (not served).
package com.explorestack.iab.mraid;

public class MraidAdView {
}
