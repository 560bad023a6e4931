package app.color.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelia.housecolor.R
import app.colorui.CustomDialog
import app.colorui.DialogProperties2
import app.colorui.DialogAlignment
import app.ui.dialog.DeleteDialog
import app.ui.dialog.ReplayDialog
import com.melnelia.color.view.rememberColorView
import app.color.action.ColorDetailViewModel
import app.color.action.ColorDetailViewModelFactory
import app.color.state.InitIntent
import app.theme.AppColors
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

@Composable
fun ColorDetailDialog(
    colorDetail: () -> ColorDetail?,
    colorSource: () -> ColorSourceData?,
    showDialog: MutableState<Boolean>,
    onDeleteClick: (ColorDetail, ColorSourceData) -> Unit,
    onReplayClick: (ColorDetail, ColorSourceData) -> Unit,
) {
    // Returning before any remember call drops the remembered state, so reopening the dialog
    // starts fresh.
    if (!showDialog.value) return
    // Nothing to show without both a detail and its source: close the dialog.
    if (colorDetail() == null || colorSource() == null) {
        // Writing state here triggers a recomposition in which the check above returns early.
        showDialog.value = false
        return
    }
    // Captured once, so the delete and replay callbacks always receive the first non-null detail
    // and source, even if the lambdas later return other values.
    val initialDetail = remember { colorDetail()!! }
    val source = remember { colorSource()!! }
    val exchange = remember { mutableStateOf(false) }
    val showRefreshDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }

    // One view model per picture: the factory only runs when this key has none yet.
    val viewModel = viewModel<ColorDetailViewModel>(key = initialDetail.paintId, factory = ColorDetailViewModelFactory(initialDetail, source))
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val colorView = rememberColorView()
    // The detail the view model was made for.
    val currentDetail = remember { derivedStateOf { viewModel.colorDetail } }
    // True while the static picture covers the preview: until the session loads and whenever it is
    // not replaying.
    val isLoading = remember { derivedStateOf { UiStateSelector(uiState, 2)() as Boolean } }

    // Runs once per entry into composition: loads the picture for the preview.
    LaunchedEffect(Unit) {
        viewModel.handleIntent(InitIntent)
    }
    // Forwards the view model's state callbacks to the color view.
    LaunchedEffect(Unit) {
        ColorViewCollector(viewModel, colorView)()
    }
    CustomDialog(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AppColors.dialogBackground,
                RoundedCornerShape(
                    dimensionResource(R.dimen.continue_dialog_round),
                    dimensionResource(R.dimen.continue_dialog_round)
                )
            ),
        exchange.value,
        properties = DialogProperties2(
            direction = DialogAlignment.BOTTOM,
            scrimColor = AppColors.overlayBackground
        ),
        onDismiss = { showDialog.value = false },
        content = {
            ColorDetailDialogBody(
                exchange,
                colorView,
                source,
                viewModel,
                currentDetail,
                isLoading,
                uiState,
                initialDetail,
                showRefreshDialog,
                showDeleteDialog,
                showDialog
            )
        }
    )
    // Replay closes the whole dialog through showDialog before handing off.
    ReplayDialog(showRefreshDialog) {
        showDialog.value = false
        onReplayClick(initialDetail, source)
    }
    DeleteDialog(showDeleteDialog) {
        onDeleteClick(initialDetail, source)
        // Delete only hides the sheet through its dismiss flag and leaves showDialog to the dialog's
        // onDismiss.
        exchange.value = true
    }
}
