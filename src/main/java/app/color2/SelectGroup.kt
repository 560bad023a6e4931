/*
 * Color event carrying the group to select.
 */
package app.color2

import app.color3.ColorGroupInfo

data class SelectGroup(val info: ColorGroupInfo) : ColorEvent()
