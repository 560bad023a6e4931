/*
 * Packs six arguments and a changed mask into one Function2, so that a composable can be called
 * again with the same arguments. The kind value picks which composable receives them. Kinds 0, 1,
 * 2 and 4 and the default pass the mask with bit 0 set, through updateChangedFlags. Kind 3 is the
 * content body of the buy item layout. Two secondary constructors fix kinds 3 and 4 and reorder
 * their arguments into the six slots.
 */
package app.rangeslider

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melnelia.housecolor.R
import editor.StatesEditor
import image.resourcePainter
import input.clickAction
import model.ScreenData
import option.Choice
import picker.Picker
import premium.PremiumPlanCard
import premium.PremiumTextCard
import pricing.PricingItem
import pricing.PricingPlan
import theme.AppTextStyles

/** Restart lambdas of several composables and the content of the premium buy item layout, selected by [kind]. */
class RangeSliderContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 3 stores compositionSource, scope, onHelpersChanged, item, onBuy and buttonText in that
     * order, which is the order the kind 3 branch casts them. changed is kept, but that branch
     * passes 0.
     */
    constructor(
        compositionSource: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        item: PricingItem,
        changed: Int,
        onBuy: (PricingItem) -> Unit,
        buttonText: String
    ) : this(compositionSource, scope, onHelpersChanged, item, onBuy, buttonText, changed, 3)

    /**
     * Kind 4 moves modifier into the first slot and the four strings after it. The kind 4 branch
     * therefore passes the first slot fifth.
     */
    constructor(
        title: String,
        subtitle: String,
        text: String,
        action: String,
        modifier: Modifier,
        onAction: (Any?) -> Unit,
        changed: Int
    ) : this(modifier, title, subtitle, text, action, onAction, changed, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Each cast relies on the slot layout for that kind. If the slots do not match, the cast
        // throws ClassCastException when the lambda is invoked.
        when (kind) {
            // Calls RangeSlider again with the stored arguments.
            0 -> RangeSlider(
                first as Modifier,
                second as PageState,
                third as Int?,
                fourth as Int?,
                fifth as @Composable () -> Unit,
                sixth as @Composable () -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            // Calls StatesEditor again with its screen data and five states.
            1 -> StatesEditor(
                first as ScreenData,
                second as MutableState<*>,
                third as MutableState<*>,
                fourth as MutableState<*>,
                fifth as MutableState<*>,
                sixth as MutableState<*>,
                composer,
                updateChangedFlags(changed or 1)
            )
            // Calls Picker again with the modifier, three choices and two callbacks.
            2 -> Picker(
                first as Modifier,
                second as Choice,
                third as Choice,
                fourth as Choice,
                fifth as () -> Unit,
                sixth as (Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            3 -> {
                // This is the only branch that reads changedFlags. When the bits under 0xb equal 2
                // and the composer is skipping, the group end is reached without emitting
                // anything.
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // BuyItemContent always receives 0 as its mask.
                    BuyItemContent(
                        first as MutableState<Unit>,
                        second as ConstraintLayoutScope,
                        third as () -> Unit,
                        fourth as PricingItem,
                        fifth as (PricingItem) -> Unit,
                        sixth as String,
                        composer,
                        0
                    )
                }
            }
            // The strings come from slots two to five, and the modifier comes from the first slot.
            4 -> PremiumTextCard(
                second as String,
                third as String,
                fourth as String,
                fifth as String,
                first as Modifier,
                sixth as (Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> PremiumPlanCard(
                first as PricingPlan,
                second as String,
                third as String,
                fourth as String,
                fifth as (Any?) -> Unit,
                sixth as () -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
