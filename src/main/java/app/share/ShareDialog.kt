/*
 * Shows a bottom-aligned share-or-save dialog while showDialog is true and provides a
 * storage-permission helper. The dialog gets a ColorDetailViewModel, sends it the detail and
 * source once, and derives four values from its ShareOrSaveUiState. It passes those values, the
 * loading flag and the share callback to ShareSaveScreen. Dismissing clears the view model's
 * caches and resets showDialog, so the next composition drops the whole dialog.
 */
package app.share

import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.color.LoadData
import app.color.ShareOrSaveUiState
import app.colorui.CustomDialog
import app.colorui.DialogAlignment
import app.colorui.DialogProperties2
import app.dimen.DimenRes
import app.theme.AppColors
import app.thread.FileUtils
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

@Composable
fun ShareDialog(
    detail: ColorDetail?,
    sourceData: ColorSourceData?,
    share: () -> Boolean,
    showDialog: MutableState<Boolean>
) {

    if (showDialog.value) {

        // A missing detail or source closes the dialog instead of showing it empty; the write to
        // showDialog recomposes and skips this block.
        if (detail == null || sourceData == null) {
            showDialog.value = false
            return
        }
        // The sheet's dismiss request: ShareSaveScreen's close icon sets it, the dialog animates out
        // and onDismiss then closes it.
        val loading = remember {
            mutableStateOf(false)
        }

        val viewModel: ColorDetailViewModel = viewModel()
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Each derived value casts uiState to ShareOrSaveUiState, so the flow must hold that type
        // while the dialog is open or the cast throws. showSave reads hdVideo, hdSave reads
        // imageSaveState, needWatermark reads videoHdSaveState and needCrop reads videoSaveState.
        val showSave = remember {
            derivedStateOf {
                (uiState as ShareOrSaveUiState).hdVideo
            }
        }
        val hdSave = remember {
            derivedStateOf {
                (uiState as ShareOrSaveUiState).imageSaveState
            }
        }
        val needWatermark = remember {
            derivedStateOf {
                (uiState as ShareOrSaveUiState).videoHdSaveState
            }
        }
        val needCrop = remember {
            derivedStateOf {
                (uiState as ShareOrSaveUiState).videoSaveState
            }
        }

        // Keyed on Unit, so LoadData is sent once each time the dialog enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.handleIntent(LoadData(detail, sourceData))
        }

        ShareEventCollector(viewModel, share)

        // Because dismissal removes the dialog from composition, reopening runs the LaunchedEffect
        // again with fresh data after the caches were cleared.
        CustomDialog(
            modifier = Modifier
                .padding(dimensionResource(DimenRes.delete_dialog_margin))
                .fillMaxWidth()
                .background(
                    AppColors.dialogBackground,
                    RoundedCornerShape(
                        dimensionResource(
                            DimenRes.continue_dialog_round
                        )
                    )
                ),
            loading.value,
            properties = DialogProperties2(direction = DialogAlignment.BOTTOM, usePlatformDefaultWidth = false),
            onDismiss = {
                viewModel.clearAllCaches()
                showDialog.value = false
            },
            content = {
                ShareSaveScreen(
                    showSave,
                    hdSave,
                    needCrop,
                    needWatermark,
                    share,
                    loading,
                    viewModel
                )
            }
        )
    }
}

/**
 * Returns true at API 29 and above or when write permission is already held. Otherwise it requests
 * the permission and returns false at once, so callers must retry after the user answers.
 */
fun ensureStoragePermission(): Boolean {
    var hasPermission = true
    if (Build.VERSION.SDK_INT < 29 && !FileUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        FileUtils.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        hasPermission = false
    }
    return hasPermission
}
