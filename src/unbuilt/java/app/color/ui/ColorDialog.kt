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
import app.startup.AdClickableImage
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

    val viewModel = viewModel<ColorDetailViewModel>()
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val colorView = AdClickableImage.rememberColorView()
    // Shows the first detail until the view model supplies its own.
    val currentDetail = remember { derivedStateOf { uiState.value.colorDetail ?: initialDetail } }
    val isLoading = remember { derivedStateOf { uiState.value.isLoading } }

    // Runs once per entry into composition and prefers the latest detail when the lambda still
    // returns one.
    LaunchedEffect(Unit) {
        viewModel.load(colorDetail() ?: initialDetail, source)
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
        properties = DialogProperties2(
            gravity = DialogAlignment.BOTTOM,
            dimAmount = true
        ),
        isVisible = exchange.value,
        onDismissRequest = { showDialog.value = false },
        initCompose = {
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
        // Delete only hides the sheet through isVisible and leaves showDialog untouched.
        exchange.value = false
    }
}
