/*
 * Shows a string as one Text with a fixed color, medium weight and the app's din font family. The
 * companion holds one shared instance, which works because the class keeps no state.
 */
package app.tips

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.melnelia.housecolor.R as BaseR
import app.theme.AppTypography
import androidx.compose.ui.unit.sp

class AnimatedTextLambda {
    @Composable
    fun invoke(scope: AnimatedContentScope, text: String) {
        // The dimension's dp number is reused as an sp size, so a resource of N dp gives N sp text
        // that also follows the user's font scale.
        Text(
            text = text,
            style = TextStyle(
                color = Color(0xFFFDD648),
                fontSize = dimensionResource(BaseR.dimen.dp_9).value.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.dinFamily
            ),
        )
    }

    companion object {
        val instance = AnimatedTextLambda()
    }
}
