package app.debug2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one lambda per debug-screen control. Each is created once at class load and shared by all
 * compositions.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl actionTextLambda = new ComposableLambdaImpl(-1967312752, ActionText.INSTANCE, false);
    public static final ComposableLambdaImpl detailLabelLambda = new ComposableLambdaImpl(-1634128327, DetailLabel.instance, false);
    public static final ComposableLambdaImpl createNotificationButtonLambda = new ComposableLambdaImpl(843811734, CreateNotificationButtonContent.instance, false);
    public static final ComposableLambdaImpl fcmTestButtonLambda = new ComposableLambdaImpl(1830442751, FcmTestButtonContent.instance, false);
    public static final ComposableLambdaImpl showInterstitialLambda = new ComposableLambdaImpl(169128496, ShowInterstitialLabel.INSTANCE, false);
    public static final ComposableLambdaImpl showRewardedLambda = new ComposableLambdaImpl(-1385000167, ShowRewardedLabel.INSTANCE, false);
    public static final ComposableLambdaImpl adTestSectionLambda = new ComposableLambdaImpl(1983186618, AdTestSection.INSTANCE, false);
    public static final ComposableLambdaImpl setLevelCacheLimitLambda = new ComposableLambdaImpl(783067110, SetLevelCacheLimitText.INSTANCE, false);
    public static final ComposableLambdaImpl clearAllLevelCacheLambda = new ComposableLambdaImpl(1641661007, ClearAllLevelCacheText.INSTANCE, false);
    public static final ComposableLambdaImpl setCoverCacheLimitLambda = new ComposableLambdaImpl(-942027922, SetCoverCacheLimitText.INSTANCE, false);
    public static final ComposableLambdaImpl addSmallAmountLambda = new ComposableLambdaImpl(380702187, AddSmallAmountText.INSTANCE, false);
    public static final ComposableLambdaImpl addMediumAmountLambda = new ComposableLambdaImpl(-1973575788, AddMediumAmountText.INSTANCE, false);
    public static final ComposableLambdaImpl addLargeAmountLambda = new ComposableLambdaImpl(1754479475, AddLargeAmountText.INSTANCE, false);
    public static final ComposableLambdaImpl addTenMinutesLambda = new ComposableLambdaImpl(-573876140, AddTenMinutesText.INSTANCE, false);
    public static final ComposableLambdaImpl plus1HourLambda = new ComposableLambdaImpl(412754877, Plus1HourLabel.INSTANCE, false);
    public static final ComposableLambdaImpl plus4HourLambda = new ComposableLambdaImpl(1071137756, Plus4HourLabel.INSTANCE, false);
    public static final ComposableLambdaImpl plus1OpenLambda = new ComposableLambdaImpl(-1610886541, Plus1OpenLabel.INSTANCE, false);
    /**
     * Some contents are reached through an instance field and others through INSTANCE, so use each
     * name as its class declares it.
     */
    public static final ComposableLambdaImpl plusTenLambda = new ComposableLambdaImpl(-624255524, PlusTenLabel.instance, false);
    public static final ComposableLambdaImpl plusOneLambda = new ComposableLambdaImpl(34127355, PlusOneLabel.INSTANCE, false);
    public static final ComposableLambdaImpl firstButtonLambda = new ComposableLambdaImpl(692510234, FirstButtonLabel.INSTANCE, false);
    public static final ComposableLambdaImpl secondButtonLambda = new ComposableLambdaImpl(1647070354, SecondButtonLabel.INSTANCE, false);
    public static final ComposableLambdaImpl smallLabelRowButtonLambda = new ComposableLambdaImpl(-1661265925, SmallLabelRowButtonContent.instance, false);
    public static final ComposableLambdaImpl labelRowButtonLambda = new ComposableLambdaImpl(-1002883046, LabelRowButtonContent.instance, false);
    public static final ComposableLambdaImpl smallLabelRowButtonAltLambda = new ComposableLambdaImpl(-344500167, SmallLabelRowButtonAltContent.instance, false);
    public static final ComposableLambdaImpl usePlusOneLambda = new ComposableLambdaImpl(610059953, UsePlusOneLabel.INSTANCE, false);
    public static final ComposableLambdaImpl buttonLabelFirstLambda = new ComposableLambdaImpl(1596690970, ButtonLabelFirst.INSTANCE, false);
    public static final ComposableLambdaImpl buttonLabelSecondLambda = new ComposableLambdaImpl(-2039893447, ButtonLabelSecond.INSTANCE, false);
    public static final ComposableLambdaImpl debugItemBackgroundLambda = new ComposableLambdaImpl(683720181, DebugItemBackground.instance, false);
}
