/*
 * Shows a completion summary as a centered column: a row with a label followed by the count, a
 * fixed gap, then a secondary line built from the picture id. Every size and spacing comes from
 * dimension resources, so the layout changes only through those resources. The count is drawn in a
 * hard-coded color rather than a theme color, which sets it apart from the label beside it.
 */
package app.completed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.unit.sp

import app.dimen.DimenRes
import app.dimen.StringRes
import app.theme.AppColors
import app.theme.AppTypography

/**
 * The modifier has no default, so callers must pass one, even if it is just Modifier.
 */
@Composable
internal fun CompletedLabel(
    count: Int,
    pictureId: Int,
    modifier: Modifier,
) {
    // Horizontal centering here centers the row and the bottom line against each other, even
    // though the row arranges its own two texts from the start.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The label and the count use the same size resource and weight, so they read as one
            // line of text.
            Text(
                text = stringResource(StringRes.completed_number_of_pieces),
                style = TextStyle(
                    color = AppColors.textPrimary,
                    fontSize = dimensionResource(DimenRes.completed_label_num_text_size).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppTypography.rubikFamily,
                ),
            )
            // The count is shown as a plain integer string, so 12 shows as "12" and a negative
            // value keeps its minus sign. The dimension's dp number is reused as an sp value, so a
            // 16dp resource becomes 16sp and scales with the user's font size.
            Text(
                text = count.toString(),
                style = TextStyle(
                    color = Color(0xFFFFBE64),
                    fontSize = dimensionResource(DimenRes.completed_label_num_text_size).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppTypography.rubikFamily,
                ),
            )
        }

        Spacer(
            modifier = Modifier.height(
                dimensionResource(DimenRes.completed_label_num_bottom),
            ),
        )

        // pictureId is passed as a format argument to the string resource, so the resource decides
        // where and how the id appears.
        Text(
            text = stringResource(StringRes.completed_picture, pictureId),
            style = TextStyle(
                color = AppColors.textSecondary,
                fontSize = dimensionResource(DimenRes.completed_label_completed_text_size).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.rubikFamily,
            ),
        )
    }
}
