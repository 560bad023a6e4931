// Stand-in for BidMachine's IAB MRAID library (not served).
package iab;

public class IabError {
}
