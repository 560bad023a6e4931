/*
 * Color event delivering the session, its group list and an optional selected group.
 */
package app.color2

import app.color3.ColorGroupInfo
import app.color3.ColorSession

data class ColorInit(
    val colorData: ColorSession,
    val groupList: List<ColorGroupInfo>,
    val selectedGroupItem: ColorGroupInfo?
) : ColorEvent()
