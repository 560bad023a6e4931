// Stand-in for the Amazon-bid rewarded loader of the ads mediation (not served).
package amazonbidding;

public class RewardedBidLoader {
    public boolean isCancelled;
    public com.applovin.mediation.ads.MaxRewardedAd rewardedAd;
}
