/*
 * Builds pieces of the premium subscription screen in Compose: a background image box that hosts
 * the plan picker, a selectable plan button, and a row of three benefit tiles. SubscribeContent
 * holds no state of its own. It passes the selected plan, the three price labels and both
 * callbacks into PremiumSubscribeContent, so the caller owns the selection and learns of changes
 * through onItemClick. SubscribeButton reports its plan through onClick, and its selected look
 * changes only when the caller recomposes it with a new isSelected. All sizes come from dimension
 * resources.
 */
package app.premium.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.melnelia.housecolor.R
import app.billing.SubscriptionPlan
import app.colorui.ImageComponents
import app.colorui.ImagePainters.loadPainter
import app.res.ResHelper
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.ui.pressfx.clickableWithTimeout

/**
 * The box size is fixed by the two background dimensions, so whatever PremiumSubscribeContent lays
 * out has to fit inside that area.
 */
@Composable
fun SubscribeContent(
    checked: SubscriptionPlan,
    weeklyMoney: String,
    monthlyMoney: String,
    yearlyMoney: String,
    onItemClick: (SubscriptionPlan) -> Unit, onContinueClick: () -> Unit
) {
    // PremiumSubscribeContent returns a content function, which is invoked at once with this box's
    // scope so its children are laid out over the background image. The argument names change on
    // the way in (checked becomes plan, weeklyMoney becomes weeklyLabel, onContinueClick becomes
    // onContinue), which matters when tracing a callback.
    ImageComponents.composeImageBox(
        id = R.drawable.img_subscribe,
        modifier = Modifier.size(
            width = dimensionResource(R.dimen.premium_subscribe_bg_width),
            height = dimensionResource(R.dimen.premium_subscribe_bg_height)
        ),
        content = {
            PremiumSubscribeContent(
                plan = checked,
                weeklyLabel = weeklyMoney,
                onPlanSelected = onItemClick,
                monthlyLabel = monthlyMoney,
                yearlyLabel = yearlyMoney,
                onContinue = onContinueClick
            ).invoke(this)
        }
    )
}

// The passed modifier is not applied; the button always starts from a plain Modifier.
@Composable
fun SubscribeButton(
    isSelected: Boolean,
    divide: SubscriptionPlan,
    label: String,
    timeRes: Int,
    modifier: Modifier = Modifier,
    onClick: (SubscriptionPlan) -> Unit,
) {
    // Swapping the drawable is the only selection cue in this function. clip comes before
    // clickableWithTimeout, so the press feedback stays inside the rounded corners. The click
    // passes divide rather than isSelected, so tapping the button that is already selected still
    // reports its plan. The label and timeRes go straight to SubscribeButtonLambda, whose content
    // is drawn with this box's scope.
    ImageComponents.composeImageBox(
        id = if (isSelected) R.drawable.img_subscribe_button_selected
        else R.drawable.img_subscribe_button_unselected,
        modifier = Modifier.width(dimensionResource(R.dimen.premium_subscribe_button_width))
            .height(dimensionResource(R.dimen.premium_subscribe_button_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.premium_subscribe_button_round))).clickableWithTimeout(
                onClick = {
                    onClick(divide)
                },
            ),
        content = {
            SubscribeButtonLambda(timeRes, label).content(this)
        })
}

// The passed modifier is not applied; the row always starts from a plain Modifier.
@Composable
fun VipRightsList(modifier: Modifier) {
    // The three tiles share one fixed width. SpaceEvenly splits the leftover width into equal gaps
    // before, between and after them. For example, a 360dp row with three 100dp tiles leaves four
    // gaps of 15dp each.
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(dimensionResource(R.dimen.premium_subscribe_vip_rights_height)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Each tile stacks an icon above a centred caption. The three columns differ only in their
        // drawable and string, so a layout change to one tile has to be copied to the other two.
        Column(
            modifier = Modifier.fillMaxHeight()
                .width(dimensionResource(R.dimen.premium_subscribe_vip_rights_item_width)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // caption below it. Padding is applied before size, so the bottom gap is added to the
            // icon's footprint instead of shrinking the icon.
            Image(
                painter = loadPainter(R.drawable.icon_premium_tips),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.premium_subscribe_vip_rights_icon_bottom))
                    .size(dimensionResource(R.dimen.premium_subscribe_vip_rights_icon_size)),
                contentScale = ContentScale.Fit
            )
            // The font size takes the number from ResHelper.getDimension and uses it directly as
            // sp. The other dimensions are read as Dp through dimensionResource. The copy keeps
            // the rest of AppTypography.defaultStyle unchanged.
            Text(
                text = stringResource(R.string.premium_hints),
                modifier = Modifier,
                style = AppTypography.defaultStyle.copy(
                    fontSize = ResHelper.getDimension(R.dimen.premium_subscribe_vip_rights_text_size).sp
                ),
                textAlign = TextAlign.Center
            )
        }

        // Same layout as the first tile, with the no-ads icon and caption.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(dimensionResource(R.dimen.premium_subscribe_vip_rights_item_width)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = loadPainter(R.drawable.icon_premium_no_ads),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.premium_subscribe_vip_rights_icon_bottom))
                    .size(dimensionResource(R.dimen.premium_subscribe_vip_rights_icon_size)),
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(R.string.premium_ads),
                modifier = Modifier,
                style = AppTypography.defaultStyle.copy(
                    fontSize = ResHelper.getDimension(R.dimen.premium_subscribe_vip_rights_text_size).sp
                ),
                textAlign = TextAlign.Center
            )
        }

        // Same layout again for the third tile, with the no-watermarks icon and caption.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(dimensionResource(R.dimen.premium_subscribe_vip_rights_item_width)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = loadPainter(R.drawable.icon_premium_no_watermarks),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.premium_subscribe_vip_rights_icon_bottom))
                    .size(dimensionResource(R.dimen.premium_subscribe_vip_rights_icon_size)),
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(R.string.premium_watermarks),
                modifier = Modifier,
                style = AppTypography.defaultStyle.copy(
                    fontSize = ResHelper.getDimension(R.dimen.premium_subscribe_vip_rights_text_size).sp
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}
