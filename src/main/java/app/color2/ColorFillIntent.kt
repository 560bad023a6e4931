/*
 * Every intent but SelectGroup is a singleton object with no data. SelectGroup is a data class
 * holding a nullable group, so two of them are equal when their groups are.
 */
package app.color2

import app.color3.ColorGroupInfo

/** What the paint screen asks its view model (ColorFillViewModel.handleIntent) to do. */
sealed class ColorFillIntent {
    object LoadPicture : ColorFillIntent()
    object LoadPictureFromZip : ColorFillIntent()
    /** The screen is left. */
    object ScreenEvent : ColorFillIntent()
    object ZoomIn : ColorFillIntent()
    object Popup : ColorFillIntent()
    object Gift : ColorFillIntent()
    object ShowOverlay : ColorFillIntent()
    object StartRewardAd : ColorFillIntent()
    object HintRequest : ColorFillIntent()
    object HintCancel : ColorFillIntent()
    object Exit : ColorFillIntent()
    data class SelectGroup(val info: ColorGroupInfo?) : ColorFillIntent()
}
