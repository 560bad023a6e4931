/*
 * Renders the gift dialog body as a top-aligned, horizontally centered column: an accent-styled
 * title, a fixed gap taken from a dimension resource, then body text in the secondary color. As an
 * AnimatedVisibilityScope extension, it can only be called inside an animated-visibility content
 * block.
 */
package app.tips

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.dimen.DimenRes
import com.melnelia.housecolor.R
import app.dimen.StringRes
import app.theme.AppColors
import app.theme.AppTypography

@Composable
fun AnimatedVisibilityScope.GiftDialogContent2() {

    Column(
        modifier = Modifier ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {



        // The title size reuses the raw number of a dp dimension as sp, so a 24dp resource yields
        // 24sp, which still scales with the user's font setting.
        Text(
            text = stringResource(StringRes.dialog_gift_title),
            style = AppTypography.titleAccentStyle.copy(fontSize = 
                dimensionResource(
                    R.dimen.dp_24).value.sp
            )
        )

        Spacer(
            modifier = Modifier.height(dimensionResource(DimenRes.gift_dialog_content_top))
        )

        // This style is built from scratch rather than copied from the typography set, so only
        // color, size, weight and family are set, with the same dp-to-sp reuse as the title.
        Text(
            text = stringResource(StringRes.dialog_gift_content),
            style = TextStyle(
                color = AppColors.textSecondary,
                fontSize = dimensionResource(R.dimen.dp_15).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.rubikFamily
            )
        )

    }

}
