// Stand-in for an ad SDK loaded ad view (not served).
package preparedviews;

public class PreparedAdView {
}
