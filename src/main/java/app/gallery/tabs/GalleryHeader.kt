/*
 * Draws the gallery tab's header bar: a full-width box below the status bar with a fixed height
 * from dimension resources, the title text centred in it and a settings icon pinned to the top-end
 * corner. Tapping the icon runs the press-scale effect and then ClearAction, held in a local
 * function value.
 */
package app.gallery.tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.colorlist.ClearAction
import app.colorui.ImagePainters
import app.theme.AppTypography
import app.ui.pressfx.fixStatusBarPadding
import app.ui.pressfx.pressScale
import com.melnelia.housecolor.R

/**
 * 图库页标题栏（居中标题 + 右上角设置图标）。
 * 标题字体使用 AppTypography.subtitleStyle。
 */
@Composable
internal fun GalleryHeader() {
    val onClickItem: () -> Unit = ClearAction
    // fixStatusBarPadding comes before height in the chain, so the fixed header height applies to
    // the area left inside that padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fixStatusBarPadding()
            .height(dimensionResource(R.dimen.my_gallery_head_height))
    ) {
        // Box stacks its children, so the centred title keeps its position whatever the icon's
        // size or offsets.
        Text(
            text = stringResource(R.string.my_gallery),
            modifier = Modifier.align(Alignment.Center),
            style = AppTypography.subtitleStyle
        )
        // Padding comes before size, so the offsets sit outside the icon square, and pressScale,
        // applied last, reacts only within that square. Because remember is keyed on onClickItem,
        // the wrapper lambda is rebuilt only when that value changes, so pressScale gets the same
        // instance across recompositions.
        Image(
            painter = ImagePainters.loadPainter(R.drawable.icon_setting),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(R.dimen.library_setting_icon_top),
                    end = dimensionResource(R.dimen.library_setting_icon_end)
                )
                .size(dimensionResource(R.dimen.library_setting_icon_size))
                .pressScale(onClick = remember(onClickItem) { { onClickItem() } })
        )
    }
}
