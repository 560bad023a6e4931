// Stand-in for the Amazon-bid banner loader of the ads mediation (not served).
package amazonbidding;

public class BannerBidLoader {
    public boolean isCancelled;
    public com.applovin.mediation.ads.MaxAdView adView;
}
