package app.color

import app.viewmodel.ViewState
import com.facebook.appevents.g

/**
 * Every save state starts as SaveStateNone, so nothing counts as saved until one is set.
 */
data class ShareOrSaveUiState(
    val state: ColorPlayContent = ColorPlayContent.Idle,
    val hdVideo: Boolean = false,
    val imageSaveState: g = SaveStateNone,
    val videoSaveState: g = SaveStateNone,
    val videoHdSaveState: g = SaveStateNone
) : ViewState
