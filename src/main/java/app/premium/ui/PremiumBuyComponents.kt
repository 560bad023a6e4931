/*
 * Builds the premium purchase panel. premiumBuyGrid sizes a Box from dimension resources and
 * places four premiumBuyItem cards in its corners, one for each ConstraintSpec product, each with
 * its price text. Every card is a fixed-size rounded tile whose content comes from BuyItemContent.
 * All four cards share one onItemClick callback, which receives that card's ConstraintSpec.
 */
package app.premium.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.draw.clip
import androidx.constraintlayout.compose.ConstraintLayout
import app.rangeslider.BuyItemContent
import app.billing.ConstraintSpec
import app.dimen.DimenRes

object PremiumBuyComponents {
    @Composable
    fun premiumBuyItem(
        money: String,
        type: ConstraintSpec,
        modifier: Modifier,
        onItemClick: (ConstraintSpec) -> Unit
    ) {
        // The caller's modifier comes first, so the corner alignment is kept. Size comes before
        // clip, and clip before background, so the fill is cut to the rounded shape; with
        // background before clip the corners would stay square.
        val itemModifier = modifier
            .size(
                dimensionResource(DimenRes.premium_buy_item_width),
                dimensionResource(DimenRes.premium_buy_item_height)
            )
            .clip(
                RoundedCornerShape(
                    dimensionResource(DimenRes.premium_buy_item_round)
                )
            )
            .background(
                Color(0xFFEEE4D8)
            )
        // BuyItemContent runs inside the ConstraintLayout content lambda, so any constraints it
        // sets up are relative to this tile.
        ConstraintLayout(itemModifier) {
            BuyItemContent(type, onItemClick, money)
        }
    }

    @Composable
    fun premiumBuyGrid(
        product1Money: String,
        product2Money: String,
        product3Money: String,
        product4Money: String,
        modifier: Modifier,
        onItemClick: (ConstraintSpec) -> Unit
    ) {
        val gridModifier = modifier.size(
            dimensionResource(DimenRes.premium_buy_width),
            dimensionResource(DimenRes.premium_buy_height)
        )
        // The corner alignments keep the cards apart only while the grid is at least two item
        // widths wide and two item heights tall; if it is smaller, the cards overlap.
        Box(
            gridModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Product1 to Product4 go to the top-left, top-right, bottom-left and bottom-right
            // corners in that order, and each price string is paired with the product of the same
            // number.
            premiumBuyItem(
                product1Money,
                ConstraintSpec.Product1,
                Modifier.align(Alignment.TopStart),
                onItemClick
            )
            premiumBuyItem(
                product2Money,
                ConstraintSpec.Product2,
                Modifier.align(Alignment.TopEnd),
                onItemClick
            )
            premiumBuyItem(
                product3Money,
                ConstraintSpec.Product3,
                Modifier.align(Alignment.BottomStart),
                onItemClick
            )
            premiumBuyItem(
                product4Money,
                ConstraintSpec.Product4,
                Modifier.align(Alignment.BottomEnd),
                onItemClick
            )
        }
    }
}
