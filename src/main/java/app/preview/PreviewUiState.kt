package app.preview

import app.viewmodel.ViewState

/** State of a screen that only tells whether debug mode is on. */
data class PreviewUiState(val isDebug: Boolean = false) : ViewState
