/*
 * Color event naming the finished group and the next group, if there is one.
 */
package app.color2

import app.color3.ColorGroupInfo

data class GroupFinished(
    val explodeGroup: ColorGroupInfo,
    val nextGroup: ColorGroupInfo?
) : ColorEvent()
