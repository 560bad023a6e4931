/*
 * Draws one clickable tab per label and highlights the tab whose index equals the pager's current
 * page. A click builds a PagerTabClick for that index and invokes it at once, which launches the
 * scroll in the caller's scope. isSelected reads pagerState.currentPage during composition, so the
 * highlight moves when the pager settles on another page. The boxes are emitted straight into
 * whatever layout the caller wraps this in.
 */
package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import app.colorui.StyledText
import app.dimen.DimenRes
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.pressfx.ClickType
import app.ui.pressfx.applyClickEffect
import kotlinx.coroutines.CoroutineScope

@Composable
fun PagerTabsContent(
    items: List<String>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    // Each label's list index is used as its page number, so labels map one to one onto pager
    // pages in order.
    items.forEachIndexed { index, label ->
        val isSelected = index == pagerState.currentPage
        // The outer padding lies outside the clip, and the clip comes before the background so the
        // selected or plain colour fills only the rounded shape.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(DimenRes.library_tab_padding_horizontal),
                    vertical = dimensionResource(DimenRes.library_tab_padding_vertical)
                )
                .clip(RoundedCornerShape(dimensionResource(DimenRes.library_tab_round)))
                .background(
                    if (isSelected) AppColors.tabSelectedBackground else AppColors.tabBackground,
                    RectangleShape
                )
                .applyClickEffect(
                    clickType = ClickType.ClickableWithTimeout,
                    onClick = { PagerTabClick(scope, pagerState, index)() }
                )
        ) {
            // Selection switches the text between the accent style and the plain tab style.
            StyledText(
                text = label,
                enabled = true,
                selected = isSelected,
                style = AppTypography.libraryTabStyle,
                activeStyle = AppTypography.libraryTabAccentStyle,
                inactiveStyle = AppTypography.libraryTabStyle,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(DimenRes.library_tab_text_padding_horizontal),
                    vertical = dimensionResource(DimenRes.library_tab_text_padding_vertical)
                )
            )
        }
    }
}
