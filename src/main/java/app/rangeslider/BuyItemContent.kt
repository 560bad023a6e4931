/*
 * Lays out one store row inside a ConstraintLayout that the caller owns. The icon is pinned to the
 * parent's top start, the count hangs off the icon, and the button hangs off the parent's top end,
 * so the count is the only piece placed relative to another child. A tap passes the same item back
 * through onBuy, and buttonText is drawn exactly as given.
 */
package app.rangeslider

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.billing.ConstraintSpec
import app.colorui.ImagePainters
import app.theme.AppTypography
import app.ui.pressfx.clickableWithTimeout
import com.melnelia.housecolor.R

/** Content of the buy item constraint layout: icon, item count and buy button. */
@Composable
fun ConstraintLayoutScope.BuyItemContent(
    item: ConstraintSpec,
    onBuy: (ConstraintSpec) -> Unit,
    buttonText: String
) {
    run {
        // Three refs, one per child; each constrainAs below must use a different one.
        val (icon, count, button) = createRefs()
        val iconStart = dimensionResource(R.dimen.premium_buy_item_icon_start)
        val iconTop = dimensionResource(R.dimen.premium_buy_item_icon_top)
        // The tips icon is the same for every item; only the count differs.
        val painter = ImagePainters.loadPainter(R.drawable.icon_store_tips)
        val iconModifier = Modifier.size(dimensionResource(R.dimen.premium_buy_item_icon_size))
        Image(
            painter = painter,
            contentDescription = null,
            modifier = iconModifier.constrainAs(icon) {
                start.linkTo(parent.start, iconStart)
                top.linkTo(parent.top, iconTop)
            }
        )
        // Shows the hints count followed by an x, so an item with 5 hints reads 5x.
        Text(
            text = "${item.hints}x",
            modifier = Modifier.constrainAs(count) {
                // Linking both top and bottom to the icon centres the count vertically on it.
                start.linkTo(icon.end)
                top.linkTo(icon.top)
                bottom.linkTo(icon.bottom)
            },
            style = AppTypography.defaultStyle.copy(color = Color(0xFF6A3E21))
        )
        // Modifier order matters here: size and the click come first, and clip comes before
        // background, so the fill is cut to the rounded corners. With background placed before
        // clip, the corners would stay square.
        Box(
            modifier = Modifier
                .constrainAs(button) {
                    // Uses the same top margin as the icon, so both start at the same height.
                    top.linkTo(parent.top, iconTop)
                    // There is no end margin, so the button's edge meets the parent's end.
                    end.linkTo(parent.end)
                }
                .size(
                    dimensionResource(R.dimen.premium_buy_item_button_width),
                    dimensionResource(R.dimen.premium_buy_item_button_height)
                )
                .clickableWithTimeout(onClick = { onBuy(item) })
                .clip(RoundedCornerShape(dimensionResource(R.dimen.premium_buy_item_button_round)))
                .background(Color(0xFFFFBE64)),
            contentAlignment = Alignment.Center
        ) {
            Text(text = buttonText, style = AppTypography.buttonStyle)
        }
    }
}
