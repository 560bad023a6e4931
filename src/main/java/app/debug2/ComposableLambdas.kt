/*
 * Keeps the debug screen's control contents as fixed values, so the same lambda instance is passed
 * on every recomposition. Fields with a RowScope receiver are meant to be passed as Button
 * content. Fields with a BoxScope receiver are invoked inside a Box, passing that Box's scope. The
 * two without a receiver are plain composables. TopSection uses setLevelCacheLimitLambda,
 * clearAllLevelCacheLambda, adTestSectionLambda and debugItemBackgroundLambda.
 */
package app.debug2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Holds one lambda per debug-screen control. Each is created once at class load and shared by all
 * compositions.
 */
object ComposableLambdas {
    /**
     * Assigned an object directly rather than wrapped in a lambda, so that object must itself be a
     * value of this function type.
     */
    val actionTextLambda: @Composable () -> Unit = ActionText.INSTANCE
    val detailLabelLambda: @Composable () -> Unit = { DetailLabel() }
    val createNotificationButtonLambda: @Composable RowScope.() -> Unit = { CreateNotificationButtonContent() }
    val fcmTestButtonLambda: @Composable RowScope.() -> Unit = { FcmTestButtonContent() }
    val showInterstitialLambda: @Composable RowScope.() -> Unit = ShowInterstitialLabel.INSTANCE
    val showRewardedLambda: @Composable RowScope.() -> Unit = ShowRewardedLabel.INSTANCE
    val adTestSectionLambda: @Composable BoxScope.() -> Unit = AdTestSection.INSTANCE
    val setLevelCacheLimitLambda: @Composable RowScope.() -> Unit = SetLevelCacheLimitText.INSTANCE
    val clearAllLevelCacheLambda: @Composable RowScope.() -> Unit = ClearAllLevelCacheText.INSTANCE
    val setCoverCacheLimitLambda: @Composable RowScope.() -> Unit = SetCoverCacheLimitText.INSTANCE
    val addSmallAmountLambda: @Composable RowScope.() -> Unit = AddSmallAmountText.INSTANCE
    val addMediumAmountLambda: @Composable RowScope.() -> Unit = AddMediumAmountText.INSTANCE
    val addLargeAmountLambda: @Composable RowScope.() -> Unit = AddLargeAmountText.INSTANCE
    val addTenMinutesLambda: @Composable RowScope.() -> Unit = AddTenMinutesText.INSTANCE
    /**
     * with makes Plus1HourLabel the receiver that its invoke call resolves against; the next two
     * fields do the same.
     */
    val plus1HourLambda: @Composable RowScope.() -> Unit = { with(Plus1HourLabel) { invoke() } }
    val plus4HourLambda: @Composable RowScope.() -> Unit = { with(Plus4HourLabel) { invoke() } }
    val plus1OpenLambda: @Composable RowScope.() -> Unit = { with(Plus1OpenLabel) { invoke() } }

    /**
     * Some contents are reached through an object and others are plain functions, so use each name
     * as it is declared.
     */
    val plusTenLambda: @Composable RowScope.() -> Unit = { PlusTenLabel() }
    val plusOneLambda: @Composable RowScope.() -> Unit = { PlusOneLabel() }
    /**
     * Referenced as a value, not called, so FirstButtonLabel is itself of this function type,
     * unlike the called PlusTenLabel above.
     */
    val firstButtonLambda: @Composable RowScope.() -> Unit = FirstButtonLabel
    val secondButtonLambda: @Composable RowScope.() -> Unit = SecondButtonLabel
    val smallLabelRowButtonLambda: @Composable RowScope.() -> Unit = { SmallLabelRowButtonContent() }
    val labelRowButtonLambda: @Composable RowScope.() -> Unit = { LabelRowButtonContent() }
    val smallLabelRowButtonAltLambda: @Composable RowScope.() -> Unit = { SmallLabelRowButtonAltContent() }
    /**
     * The only content whose text is written here rather than in a separate composable.
     */
    val usePlusOneLambda: @Composable RowScope.() -> Unit = { Text(text = "使用+1") }
    /**
     * Label is resolved with ButtonLabelFirst as the receiver, as is ButtonLabelSecond on the next
     * line.
     */
    val buttonLabelFirstLambda: @Composable RowScope.() -> Unit = { with(ButtonLabelFirst) { Label() } }
    val buttonLabelSecondLambda: @Composable RowScope.() -> Unit = { with(ButtonLabelSecond) { Label() } }
    val debugItemBackgroundLambda: @Composable BoxScope.() -> Unit = { DebugItemBackground() }
}
