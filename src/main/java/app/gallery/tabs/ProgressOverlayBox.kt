package app.gallery.tabs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.melnelia.housecolor.model.MyGalleryData
import app.dimen.DimenRes
import app.theme.AppColors
import app.theme.AppTypography

// Progress percentage label drawn inside a BackgroundBox
fun ProgressOverlayBox(
    data: MyGalleryData
): @Composable BoxScope.() -> Unit = {
    Text(
        text = "%d%%".format(data.colorAttribute.progress),
        modifier = Modifier.align(Alignment.Center),
        style = androidx.compose.ui.text.TextStyle(
            fontFamily = AppTypography.rubikFamily,
            fontWeight = FontWeight.Medium,
            fontSize = with(LocalDensity.current) { dimensionResource(DimenRes.paint_item_progress_text_size).toSp() },
            color = AppColors.progressText
        )
    )
}
