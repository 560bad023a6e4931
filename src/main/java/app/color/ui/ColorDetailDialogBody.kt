/*
 * Picks the sheet's body from initialDetail's finished flag rather than from the live detail
 * state. Both branches share one derived session lookup and the replay listener hookup. The
 * finished branch owns three local flags that its content and three dialogs share. The other
 * branch owns a continue flag that an effect watches to open the painting and then hide the sheet.
 */
package app.color.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.color.action.ColorDetailActionLambda
import app.color.action.ColorDetailViewModel
import app.launch.ColorNavigator
import app.share.ShareDialog
import app.ui.dialog.RemoveWatermarkDialog
import app.ui3.CompleteUiState
import app.viewmodel.ViewState
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

/**
 * The picture sheet's content: a finished picture gets the framed preview with share and save, any
 * other the preview with the continue button, which closes the sheet and opens the painting.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColorDetailDialogBody(
    dismissState: MutableState<Boolean>,
    colorView: ColorView,
    source: ColorSourceData,
    viewModel: ColorDetailViewModel,
    detail: State<ColorDetail>,
    coverShown: State<Boolean>,
    uiState: State<ViewState>,
    initialDetail: ColorDetail,
    replayState: MutableState<Boolean>,
    deleteState: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
) {
    // Remembered with no keys, so the lookup is built once from the first initialDetail and
    // uiState; derivedStateOf recomputes it only when the snapshot state it reads changes.
    val session = remember { derivedStateOf(SelectedPaintLookup(initialDetail, uiState, 2)) }
    // The end of a replay puts the play button back.
    LaunchedEffect(Unit) { colorView.setReplayListener(viewModel.sourceHandler) }
    if (initialDetail.colorAttribute.finished) {
        // These flags are remembered inside the branch, so they live only while it is composed.
        val watermarkState = remember { mutableStateOf(false) }
        val shareState = remember { mutableStateOf(false) }
        val saveState = remember { mutableStateOf(false) }
        // The content gets the same flag instances the dialogs below read. The uiState cast is
        // unchecked, hence the suppression: nothing is checked here, and a wrong type fails only
        // where a value is read as CompleteUiState.
        DeleteDialogContent(
            replayState, deleteState, dismissState, colorView, source, viewModel, session, coverShown,
            uiState as State<CompleteUiState>, detail.value, watermarkState, shareState, saveState
        )
        RemoveWatermarkDialog(watermarkState, ColorDetailActionLambda(detail.value, source, viewModel))
        // Share and save use the same dialog, told apart only by the lambda: true with the share
        // flag, false with the save flag.
        ShareDialog(detail.value, source, { true }, shareState)
        ShareDialog(detail.value, source, { false }, saveState)
    } else {
        val continueState = remember { mutableStateOf(false) }
        ContinueDialogContent(
            dismissState, colorView, source, viewModel, session, coverShown,
            uiState as State<CompleteUiState>, detail.value, replayState, deleteState, continueState
        )
        // Keyed on the flag, the effect restarts on every change, but only a change to true
        // navigates and then clears showDialog.
        LaunchedEffect(continueState.value) {
            if (continueState.value) {
                ColorNavigator.openColor(detail.value, source)
                showDialog.value = false
            }
        }
    }
}
