// Stand-in for an ad SDK loaded ad (not served).
package preparedads;

public class PreparedAd {
}
