/*
 * Each reducer is a pure function from one ColorUiState to the next. It uses copy, so only the
 * named field changes and every other field carries over.
 */
package app.colordetail

import app.color2.ColorMode
import app.color2.ColorUiState
import app.color2.GuideType

/** The paint screen's state changes on canvas gestures and loading, as reducers of its state. */
object ColorEvent {
    /**
     * A texture failure moves the screen to Failed and a finished load to LoadSuccess; neither
     * touches the guide.
     */
    val TextureError: (ColorUiState) -> ColorUiState = { it.copy(state = ColorMode.Failed) }
    val LoadFinished: (ColorUiState) -> ColorUiState = { it.copy(state = ColorMode.LoadSuccess) }

    /** A tap that filled nothing: with no colour selected, the guide asks for one. */
    val HintTap: (ColorUiState) -> ColorUiState = {
        if (it.selectedGroupItem == null) it.copy(guideType = GuideType.NotSelectColor) else it
    }
    val RepeatHintTap: (ColorUiState) -> ColorUiState = { it.copy(guideType = GuideType.RepeatHint) }

    /** A gesture dismisses the guide shown. */
    val GestureBegin: (ColorUiState) -> ColorUiState = { it.copy(guideType = GuideType.None) }
    /**
     * GestureEnd returns the state unchanged, and RegionTapGuide clears the guide just as
     * GestureBegin does.
     */
    val GestureEnd: (ColorUiState) -> ColorUiState = { it }
    val FirstLongPress: (ColorUiState) -> ColorUiState = { it.copy(guideType = GuideType.LongPress) }
    val LongPressGuide: (ColorUiState) -> ColorUiState = { it.copy(guideType = GuideType.LongPressFinish) }
    val RegionTapGuide: (ColorUiState) -> ColorUiState = { it.copy(guideType = GuideType.None) }
}
