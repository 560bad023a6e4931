/*
 * Models the splash screen as a single stage value and derives each widget's visibility from it,
 * so at most one of the three flags is true; Idle and SplashStart show none of them. The intents
 * are what the splash screen and the picture lists send to their view models. The two
 * DirInitializer classes carry a tapped picture together with its source.
 */
package app.splash

import app.viewmodel.DirInitializer
import app.viewmodel.ViewState
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.bean.InitBean
import com.melnelia.housecolor.model.ColorDetail
import intent.ViewIntent

/**
 * The flags below compare with == only, so the order of these entries does not matter to them.
 */
enum class SplashStage { Idle, SplashStart, SplashWait, LoadInitFailed, SplashFinished }

data class SplashUiState(val state: SplashStage, val initBean: InitBean?) : ViewState {
    /** The splash fades out once it has finished. */
    val interStatus: Boolean get() = state == SplashStage.SplashFinished
    /** The loading bars show while the splash waits for the init data. */
    val logoState: Boolean get() = state == SplashStage.SplashWait
    /** The retry button shows after the init load failed. */
    val overlayVisible: Boolean get() = state == SplashStage.LoadInitFailed
}

/** The app's start: logs it and starts the splash timeout. */
object RouteStart : ViewIntent

/** Loads the init data; [resetState] first moves the splash back to waiting (retry). */
class SplashStartIntent(val resetState: Boolean) : ViewIntent

/**
 * ColorAction and ColorSwitch hold the same fields; only the type tells a handler which path to
 * take.
 */
class ColorAction(val color: ColorDetail, val source: ColorSourceData) : ViewIntent
class ColorSwitch(val color: ColorDetail, val source: ColorSourceData) : ViewIntent
class ColorDetailAction(val colorDetail: ColorDetail) : ViewIntent
class ColorDetailSourceAction(val colorDetail: ColorDetail, val colorSource: ColorSourceData) : ViewIntent

/** A picture tapped in a list: opens its sheet. */
class ColorEntryState(val color: ColorDetail, val source: ColorSourceData) : DirInitializer
/** A finished picture tapped in a list: opens its sheet. */
class ColorSwitchState(val color: ColorDetail, val source: ColorSourceData) : DirInitializer
