/*
 * Draws a two-tab header bound to a PagerState, in which tapping a tab cell scrolls the pager to
 * that cell's page. The highlight image, the title's selected flag, the count badge and the
 * indicator bar all read pagerState.currentPage rather than any local selection, so the bar
 * follows swipes as well as taps. The badge counts come from ColorCountState: firstCount belongs
 * to page 0 and secondCount to page 1. A full-width strip with rounded top corners is laid over
 * the bottom of the whole bar.
 */
package app.gallery.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import app.colorui.StyledText
import app.colorui.ImageComponents
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.ui.pressfx.ClickType
import app.ui.pressfx.applyClickEffect
import kotlinx.coroutines.launch
import app.contract.ColorCountState
import app.theme.AppColors
import app.theme.AppTypography

/**
 * Only indices 0 and 1 are ever read from titles, so it needs at least two entries. With fewer,
 * titles[index] throws, and any extra titles are ignored.
 */
@Composable
fun GalleryTabRow(
    pagerState: PagerState,
    titles: List<String>,
    uiState: ColorCountState,
    modifier: Modifier
) {
    // scrollToPage is a suspend function, so each tap launches it in this composition-bound scope,
    // which is cancelled when the bar leaves the composition.
    val scope = rememberCoroutineScope()


    // The clip cuts both the 40%-alpha background and the selected tab's image at the rounded top
    // corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenRes.my_gallery_tab_bg_height))
            .clip(
                shape = RoundedCornerShape(
                    topStart = dimensionResource(DimenRes.my_gallery_tab_round),
                    topEnd = dimensionResource(DimenRes.my_gallery_tab_round)
                )
            )
            .background(
                color = AppColors.tabBackground.copy(alpha = 0.4f),
                shape = RectangleShape
            ), contentAlignment = Alignment.TopStart
    ) {
        // Each cell gets weight 1f, so the two tabs split the width equally.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The tab count is fixed at two here and does not follow titles.size.
            listOf(
                0,
                1
            ).forEach { index ->
                Box(
                    modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight().applyClickEffect(ClickType.Click, onClick = {
                            scope.launch {
                                // The page changes without animation. The new currentPage then
                                // recomposes every selection-dependent part of both cells.
                                pagerState.scrollToPage(index)
                            }
                        }), contentAlignment = Alignment.TopStart
                ) {

                    // 背景
                    if (pagerState.currentPage == index) {
                        // The image is only drawn for the selected cell. Index 0 uses the
                        // left-hand image and index 1 the right-hand one.
                        val imgRes = if (index == 0)
                            DrawableRes.img_my_gallery_tab_left else DrawableRes.img_my_gallery_tab_right
                        ImageComponents.composeRoundedImage(imgRes)
                    }
                    // This box is the title area, sized by its own dimension rather than the bar
                    // height. The title row is centred in it, and the indicator sits on its bottom
                    // edge, not the bar's.
                    Box(modifier = Modifier.fillMaxWidth().height(dimensionResource(DimenRes.my_gallery_tab_height)), contentAlignment = Alignment.TopStart){
                        Row(
                            modifier = Modifier.align(Alignment.Center),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // selected is true only in the cell whose index equals the current
                            // page.
                            StyledText(
                                text = titles[index],
                                enabled = true,
                                selected = pagerState.currentPage == index,
                                style = AppTypography.libraryTabStyle,
                                activeStyle = AppTypography.libraryTabAccentStyle,
                                inactiveStyle = AppTypography.libraryTabStyle,
                                maxLines = 1
                            )
                            // A cell shows a badge only while it is selected, and only with its
                            // own count. The unselected cell never shows one.
                            if (pagerState.currentPage == 0 && index == 0) {
                                // A count of zero or less hides the badge. Values above 999 are
                                // capped in the text, so 1500 shows "999+", while 999 shows "999"
                                // and 5 shows "5".
                                if (uiState.firstCount > 0) {
                                    // Dp.toSp() divides by the font scale, so the badge keeps its
                                    // dp-based size whatever the system font scale is.
                                    Text(
                                        text = if (uiState.firstCount > 999) "999+" else uiState.firstCount.toString(),
                                        modifier = Modifier.padding(start = dimensionResource(DimenRes.my_gallery_tab_total_text_start)),
                                        maxLines = 1,
                                        style = TextStyle(
                                            color = AppColors.accent,
                                            fontSize = with(LocalDensity.current) { dimensionResource(DimenRes.my_gallery_tab_total_text_size).toSp() },
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = AppTypography.dinFamily
                                        )
                                    )
                                }
                            } else if (pagerState.currentPage == 1 && index == 1) {
                                // This mirrors the first-tab badge, using secondCount for page 1
                                // with the same zero check and 999+ cap.
                                if (uiState.secondCount > 0) {
                                    Text(
                                        text = if (uiState.secondCount > 999) "999+" else uiState.secondCount.toString(),
                                        modifier = Modifier.padding(start = dimensionResource(DimenRes.my_gallery_tab_total_text_start)),
                                        maxLines = 1,
                                        style = TextStyle(
                                            color = AppColors.accent,
                                            fontSize = with(LocalDensity.current) { dimensionResource(DimenRes.my_gallery_tab_total_text_size).toSp() },
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = AppTypography.dinFamily
                                        )
                                    )
                                }
                            }
                        }

                        // 底部圆角指示条
                        if (pagerState.currentPage == index) {
                            // RoundedCornerShape(100) rounds every corner by 100 percent, which is
                            // clamped to half the smaller side and gives a pill shape.
                            Spacer(
                                modifier = Modifier
                                    .size(
                                        width = dimensionResource(DimenRes.my_gallery_indicator_width),
                                        height = dimensionResource(DimenRes.my_gallery_indicator_height)
                                    )
                                    .background(AppColors.accent, RoundedCornerShape(100))
                                    .align(Alignment.BottomCenter)
                            )
                        }
                    }

                }
            }
        }
        // This strip comes after the Row in the Box, so it draws on top of both cells along the
        // bar's bottom. Its top corners use the same radius as the bar's outer clip.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(DimenRes.my_gallery_tab_bottom_height))
                .align(Alignment.BottomCenter)
                .background(
                    color = AppColors.tabBottomBackground, shape = RoundedCornerShape(
                        topStart = dimensionResource(DimenRes.my_gallery_tab_round),
                        topEnd = dimensionResource(DimenRes.my_gallery_tab_round)
                    )
                )
        )

    }

}
