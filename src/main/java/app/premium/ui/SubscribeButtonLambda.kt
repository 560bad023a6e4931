/*
 * Supplies the content for a subscribe button: a row, centred both ways, that holds a duration
 * label loaded from a string resource and then the price text. Both texts use the subscribe text
 * colour but differ in font family, weight and size, and each size is read from a dimension
 * resource.
 */
package app.premium.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.dimen.DimenRes
import app.theme.AppColors
import app.theme.AppTypography

/**
 * timeResId must name a string resource, and moneyText is shown unchanged.
 */
class SubscribeButtonLambda(
    private val timeResId: Int,
    private val moneyText: String
) {
    /**
     * The content is a BoxScope extension, so it can only be invoked with a box receiver; the row
     * fills that box.
     */
    val content: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Giving the label a fixed resource width makes the price start at the same x position
            // whatever the label's length. The dimension's dp value is reused as sp, so 14 dp
            // becomes 14 sp.
            Text(
                text = stringResource(timeResId),
                modifier = Modifier.width(
                    dimensionResource(DimenRes.premium_subscribe_button_time_width)
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.subscribeTextColor,
                    fontSize = dimensionResource(DimenRes.premium_subscribe_time_text_size).value.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.rubikFamily
                )
            )
            // In the row, fillMaxWidth takes only the width left after the label, so the price is
            // centred within that remaining space.
            Text(
                text = moneyText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.subscribeTextColor,
                    fontSize = dimensionResource(DimenRes.premium_subscribe_money_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.dinFamily
                )
            )
        }
    }
}
