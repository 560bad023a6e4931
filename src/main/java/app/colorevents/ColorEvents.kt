/*
 * The paint screen's one-time effects, all subclasses of ColorEvent. Effects that carry values are
 * data classes and compare by their fields; the rest are objects and compare by identity, so a
 * collector can match either in a when. The two aliases give other names to existing types and add
 * no classes.
 */
package app.colorevents

import app.color2.ColorEvent

/** The paint screen's effect type, as its collector names it. */
typealias ColorDetailEvent = ColorEvent

/** A tapped region filled: rgb is its pixel in the region map, colorValue its colour, (x, y) the tap. */
data class RegionFilled(val x: Int, val y: Int, val colorValue: Int, val rgb: Int, val animated: Boolean) : ColorEvent()

/** The picture is complete. */
object FinishAllEvent : ColorEvent()

/** Numbers shown again after a fill animation was reset. */
object ResetAnimation : ColorEvent()

/** Highlight of the selected colour's regions on or off. */
data class ShadowEvent(val value: Boolean) : ColorEvent()

/** The highlight style setting changed. */
object ShadowDefaultEvent : ColorEvent()

/** A hint: zoom to a region of the selected colour. */
object ZoomToFirstRegion : ColorEvent()

/** No hints left: offer the rewarded ad for one. */
object HintZoomInEvent : ColorEvent()

/** Open the gift popup. */
object PopupOpenEvent : ColorEvent()

/** Show the mid-picture interstitial. */
object StrengthenInterEvent : ColorEvent()

/** Filled regions added at once (a whole colour); the list holds the new cells. */
typealias RegionsFilled = app.color2.ColorFilledList

/** The picture's loading overlay shown or hidden. */
data class LoadingChanged(val loading: Boolean) : ColorEvent()

/** Draw the canvas again. */
object CanvasRefresh : ColorEvent()

/** Buttons of the paint screen: store, gift, hint, share, back, settings, exit, guide, retry, close. */
object OpenStoreAction : ColorEvent()
/**
 * Each button event is a separate object with no payload, so only its type tells one button from
 * another.
 */
object GiftPopupAction : ColorEvent()
object HintAction : ColorEvent()
object ShareAction : ColorEvent()
object BackAction : ColorEvent()
object SettingsAction : ColorEvent()
object ExitAction : ColorEvent()
object GuideAction : ColorEvent()
object RetryAction : ColorEvent()
object CloseAction : ColorEvent()
