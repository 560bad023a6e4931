/*
 * Builds the color detail screen. If the detail or the source is missing, it shows only a back bar
 * and an error state. Otherwise it gets the view model for that detail, collects its UI state,
 * starts initialization and source collection once, lays out the content inside a ConstraintLayout
 * and stacks the replay, delete, watermark and share dialogs on top. Each dialog is driven by a
 * remembered boolean flag that the content receives and can flip, and each confirm action is a
 * ColorDetailActionLambda with its action number.
 */
package app.color.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import app.theme.AppColors
import app.colorui.BackTopBar
import app.launch.ColorNavigator
import app.color.state.InitIntent
import app.colorui.ErrorState
import app.color.ui.SelectedPaintLookup
import app.color.ui.UiStateSelector
import com.melnelia.color.view.rememberColorView
import app.ui.dialog.DeleteDialog
import app.ui.dialog.RemoveWatermarkDialog
import app.ui.dialog.ReplayDialog
import app.ui3.CompleteUiState
import app.share.ShareDialog

/**
 * The suppression covers the unchecked cast of uiState to State<CompleteUiState> passed to the
 * content below.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColorDetailContent(detail: ColorDetail?, sourceData: ColorSourceData?, isOnline: Boolean) {
    // Both values are needed because the view model factory and every dialog take them as
    // non-null.
    if (detail == null || sourceData == null) {
        Column(
            modifier = Modifier.fillMaxSize().background(
                AppColors.emptyBackground,
                RectangleShape
            ), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BackTopBar(title = "", onBackClick = { ColorNavigator.goBack() })
            ErrorState(modifier = Modifier.fillMaxSize().background(AppColors.errorBackground, RectangleShape))
        }
    } else {
        // viewModel() returns the existing instance from the owner's store once one has been
        // created, so the factory's detail and source are used only the first time.
        val viewModel:ColorDetailViewModel = viewModel(factory = ColorDetailViewModelFactory(detail, sourceData))
        val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val colorView = rememberColorView()
        val showReplayDialog = remember { mutableStateOf(value = false) }
        val showDelete = remember { mutableStateOf(value = false) }
        val showWatermarkDialog = remember { mutableStateOf(value = false) }
        // Shared between the content, which sets it, and the share action, which reads it.
        val isWsGone = remember { mutableStateOf(value = false) }

        // 控制是否显示Dialog
        val isShowDialog = remember { mutableStateOf(value = false) }  // 控制Dialog显示

        // The selector result is cast to Boolean, so it must yield a Boolean or this throws.
        // Because it reads uiState, the derived value updates when the state changes, even though
        // remember has no key.
        val uiDerivedState = remember { derivedStateOf { UiStateSelector(uiState, 2)() as Boolean } }
        val detailDerivedState = remember { derivedStateOf(SelectedPaintLookup(detail, uiState, 2)) }

        // Both effects are keyed on Unit, so they run once on entering composition and are
        // cancelled on leaving it. A different detail passed in later does not restart them.
        LaunchedEffect(Unit) { viewModel.handleIntent(InitIntent) }
        LaunchedEffect(Unit) { ColorSourceCollector(viewModel, colorView, detail, sourceData, isOnline)(this) }

        ConstraintLayout(modifier = Modifier.fillMaxSize().background(AppColors.detailBackground, RectangleShape)) {
            // The flags are passed as MutableState holders rather than values, so the content can
            // open the dialogs by writing to them.
            ColorDetailContent(
                remember { mutableStateOf(Unit) }, this, {},
                showDelete, uiState as State<CompleteUiState>, colorView, sourceData, viewModel, detailDerivedState,
                uiDerivedState, detail, showWatermarkDialog, isWsGone, isShowDialog, showReplayDialog
            )
        }
        //重新绘制对话框
        ReplayDialog(showReplayDialog, ColorDetailActionLambda(viewModel, detail, sourceData, 0))
        //删除对话框
        DeleteDialog(showDelete, ColorDetailActionLambda(viewModel, detail, sourceData, 1));
        // 水印广告对话框
        RemoveWatermarkDialog(
            showWatermarkDialog,
            ColorDetailActionLambda(colorDetail = detail, sourceData = sourceData, viewModel = viewModel)
        )
        // The remembered lambda reads isWsGone when it is called, so ShareDialog sees the latest
        // value without getting a new lambda on each recomposition.
        val shareAction = remember { { isWsGone.value } }
        //分享对话框
        ShareDialog(detail, sourceData, shareAction, isShowDialog);
    }
}
