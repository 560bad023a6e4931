/*
 * Draws a picture's painting progress as a bold, centred percentage in the app's progress colour
 * and font family; progress 42 becomes "42%". Content is a BoxScope extension, so callers must run
 * it inside a Box scope, as PaintItemView does.
 */
package app.category

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnelia.housecolor.model.LibraryData
import app.dimen.DimenRes
import app.theme.AppColors
import app.theme.AppTypography
import java.util.Locale

internal class ProgressTextContent(private val libraryData: LibraryData) {

    @Composable
    fun BoxScope.Content() {
        // %% prints a literal percent sign, and the default locale decides the digits. The size
        // dimension's dp number is reused as an sp value.
        Text(
            text = String.format(Locale.getDefault(), "%d%%", libraryData.colorAttribute.progress),
            style =
                TextStyle(
                    color = AppColors.progressText,
                    fontSize =
                        dimensionResource(DimenRes.paint_item_progress_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.dinFamily
                ),
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
