/*
 * Maps a ShareOrSaveUiState to a copy with one field group replaced, using stateless singletons
 * passed to the view model's setUiState. The group may be the load state, the image save state,
 * the standard or HD video save state, or the hdVideo flag. Each copy keeps every other field, so
 * reducers applied one after another combine their changes. Several objects give identical
 * results, and choosing among them changes only the name at the call site.
 */
package app.share

import app.color.ColorLoadState
import app.color.ShareOrSaveUiState

/**
 * Typed UI state reducers for ShareOrSaveUiState.
 */
sealed class UiStateReducer : (ShareOrSaveUiState) -> ShareOrSaveUiState {
    
    /**
     * Redeclared abstract so every object must supply its own transform.
     */
    abstract override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState

    /**
     * Resets all three save states to SaveStateNone while keeping hdVideo and the load state;
     * SetPhotoAction6 gives the same result.
     */
    object ClearUiState : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(
                imageSaveState = app.color.SaveStateNone,
                videoSaveState = app.color.SaveStateNone,
                videoHdSaveState = app.color.SaveStateNone
            )
        }
    }

    /**
     * SetErrorState, SetErrorStateRetry, SetErrorStateAlt, SetErrorStateThird, SetErrorStateFourth
     * and SetErrorStateFifth all change only state, to ColorLoadState.Error.
     */
    object SetErrorState : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(state = ColorLoadState.Error)
        }
    }

    object SetErrorStateRetry : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(state = ColorLoadState.Error)
        }
    }

    /**
     * PaintCheckAction applies this before loading a paint that is not cached.
     */
    object SetLoadingState : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(state = ColorLoadState.Loading)
        }
    }

    object SetErrorStateAlt : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(state = ColorLoadState.Error)
        }
    }

    /**
     * Changes only imageSaveState, to SaveStateSaving, the same result as SetPhotoAction3.
     */
    object SetDialogHidden : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(imageSaveState = app.color.SaveStateSaving)
        }
    }

    /**
     * ShareResultCallback applies this on success; SetSharingAlt, used by ShareResultCallbackAlt,
     * gives the same SaveStateSucceeded.
     */
    object SetSharing : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(imageSaveState = app.color.SaveStateSucceeded)
        }
    }

    /**
     * Failure counterpart for image saves, applied by ShareResultCallback; SetSaveFailedAlt is
     * identical.
     */
    object SetSaveFailed : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(imageSaveState = app.color.SaveStateFailed)
        }
    }

    /**
     * SetPhotoAction and SetPhotoAction4 mark only the standard video save as in progress.
     */
    object SetPhotoAction : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(videoSaveState = app.color.SaveStateSaving)
        }
    }

    /**
     * SetPhotoAction2 and SetPhotoAction5 do the same for the HD video save.
     */
    object SetPhotoAction2 : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(videoHdSaveState = app.color.SaveStateSaving)
        }
    }

    object SetPhotoAction3 : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(imageSaveState = app.color.SaveStateSaving)
        }
    }

    object SetSharingAlt : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(imageSaveState = app.color.SaveStateSucceeded)
        }
    }

    object SetSaveFailedAlt : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(imageSaveState = app.color.SaveStateFailed)
        }
    }

    object SetPhotoAction4 : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(videoSaveState = app.color.SaveStateSaving)
        }
    }

    object SetPhotoAction5 : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(videoHdSaveState = app.color.SaveStateSaving)
        }
    }

    object SetPhotoAction6 : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(
                imageSaveState = app.color.SaveStateNone,
                videoSaveState = app.color.SaveStateNone,
                videoHdSaveState = app.color.SaveStateNone
            )
        }
    }

    /**
     * Turns hdVideo on without the premium or per-color check that HdVideoStateReducer makes;
     * SetAllowedAlt is identical.
     */
    object SetAllowed : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(hdVideo = true)
        }
    }

    object SetAllowedAlt : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(hdVideo = true)
        }
    }

    /**
     * The only reducer here that sets ColorLoadState.LoadSuccess.
     */
    object SetLoadSuccess : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(state = ColorLoadState.LoadSuccess)
        }
    }

    object SetErrorStateThird : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(state = ColorLoadState.Error)
        }
    }

    object SetErrorStateFourth : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(state = ColorLoadState.Error)
        }
    }

    object SetErrorStateFifth : UiStateReducer() {
        override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
            return current.copy(state = ColorLoadState.Error)
        }
    }
}
