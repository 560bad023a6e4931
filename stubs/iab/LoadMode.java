// Stand-in for BidMachine's IAB MRAID library (not served).
package iab;

public enum LoadMode {
    FullLoad,
    PartialLoad
}
