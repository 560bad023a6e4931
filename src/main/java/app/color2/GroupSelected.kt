package app.color2

import app.color3.ColorGroupInfo

/** Event carrying the color group that became current. */
data class GroupSelected(val currentGroup: ColorGroupInfo) : ColorEvent()
