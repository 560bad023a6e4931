/*
 * Immutable view state for the coloring screen, combining the mode, session, group selection, hint
 * count, progress and display flags. colorData and selectedGroupItem may be null.
 */
package app.color2

import app.color3.ColorGroupInfo
import app.color3.ColorSession
import app.viewmodel.ViewState

data class ColorUiState(

    val state: ColorMode,
    val colorData: ColorSession?,
    val isCache: Boolean,
    val selectedGroupItem: ColorGroupInfo?,
    val groupList: List<ColorGroupInfo>,
    val tipsNum: Int,
    val progress: Int,
    val enableGift: Boolean,
    val showZoom: Boolean,
    val isDebug: Boolean,
    val guideType: GuideType
) : ViewState
