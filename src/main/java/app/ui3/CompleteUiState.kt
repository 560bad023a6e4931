/*
 * Immutable view state for a completion screen, holding render state, an optional session, a
 * watermark flag, piece counts and a download phase.
 */
package app.ui3

import app.color3.ColorSession
import app.color.state.RenderState as ColorSource
import app.completed.DownloadPhase
import app.viewmodel.ViewState

data class CompleteUiState(
    val state: ColorSource,
    val colorData: ColorSession?,
    val waterMark: Boolean,
    val piecesNum: Int,
    val completedNum: Int,
    val buttonState: DownloadPhase,
) : ViewState
