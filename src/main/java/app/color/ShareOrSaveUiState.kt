/*
 * View state pairing a ColorLoadState and an HD-video flag with separate image, video and HD-video
 * save states.
 */
package app.color

import app.viewmodel.ViewState

data class ShareOrSaveUiState(
    val state: ColorLoadState = ColorLoadState.Idle,
    val hdVideo: Boolean = false,
    val imageSaveState: SaveStateBase = SaveStateNone,
    val videoSaveState: SaveStateBase = SaveStateNone,
    val videoHdSaveState: SaveStateBase = SaveStateNone
) : ViewState
