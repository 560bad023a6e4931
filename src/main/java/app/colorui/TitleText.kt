/*
 * Draws a top bar: a full-width box whose height comes from a dimension resource, with a back icon
 * at the start that scales on press and calls the back callback, and the title centred.
 * BackTopBarWithResId first resolves a string resource, so both entry points end in the same bar.
 */
package app.colorui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.lifecycle.Dimens
import app.theme.AppTypography
import app.ui.pressfx.fixStatusBarPadding
import app.ui.pressfx.pressScale
import com.melnelia.housecolor.R

@Composable
fun BackTopBarWithResId(titleResId: Int, onBackClick: () -> Unit) {
    // The string is resolved during composition, so the title follows configuration changes such
    // as locale.
    BackTopBar(title = stringResource(titleResId), onBackClick = onBackClick)
}

/** The title bar with a back arrow, under the name the screens call it by. */
@Composable
fun TitleText(str: String, onClick: () -> Unit) = BackTopBar(str, onClick)

@Composable
fun BackTopBar(
    title: String,
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fixStatusBarPadding()
            .height(dimensionResource(R.dimen.top_bar_height)),
        contentAlignment = Alignment.TopStart,
    ) {
        val iconBackPainter: Painter = ImagePainters.loadPainter(R.drawable.icon_back)
        // A null contentDescription makes accessibility services skip the icon; the click lambda
        // is remembered per onBackClick, so pressScale gets the same instance across
        // recompositions until the callback changes.
        Icon(
            painter = iconBackPainter,
            contentDescription = null, // decorative
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.top_bar_icon_start))
                .align(Alignment.CenterStart)
                .size(dimensionResource(R.dimen.top_bar_icon_size))
                .pressScale(onClick = remember(onBackClick) { { onBackClick() } }),
            // tint Unspecified để giữ màu gốc của ảnh
            tint = Color.Unspecified
        )

        // The font size takes the number of a dp dimension and reuses it as sp, so it also scales
        // with the user's font-size setting.
        Text(
            text = title,
            style = AppTypography.subtitleStyle.copy(
                fontSize = dimensionResource(Dimens.dp_20).value.sp
            ),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
