/*
 * Builds the settings page: a header image, then a back top bar and a scrolling column of three
 * grouped cards, followed by the version text. Two dialogs are drawn outside that column. Page
 * state comes from SettingsViewModel.uiStateFlow, collected with lifecycle awareness, so each read
 * of uiState.value recomposes the page when the view model publishes a new state. Two remembered
 * Boolean flags hold dialog visibility. The list row raises the highlight flag, which
 * HighlightConfirmDialog receives together with a callback that sends ShadowTypeChange. Tapping
 * the version text raises the extend flag.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.settings.ui.HighlightConfirmDialog
import app.settings.ui.SettingsBackgroundBox

import app.debug2.showExtendDialog

import app.colorui.ImageComponents
import app.colorui.BackTopBarWithResId
import app.launch.ColorNavigator
import app.settings.ui.SettingsItems
import app.ui.pressfx.clickableWithTimeout
import androidx.compose.ui.unit.sp
import app.dimen.DrawableRes
import app.dimen.DimenRes
import app.dimen.StringRes
import app.theme.AppColors
import app.theme.AppTypography

object SettingsScreen {
    /**
     * Silences the unchecked-cast warning from casting uiState to State<SettingUiState> when it is
     * handed to the list content.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun SettingsContent() {
        // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
        // recomposition reuses the same view model and its state.
        val viewModel = viewModel<SettingsViewModel>()
        // Collection pauses while the lifecycle is below STARTED, so updates made in the
        // background reach the screen on resume.
        val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // 高亮选择
        val showHighlightDialog = remember {
            // Held in remember, not rememberSaveable, so this flag resets to false whenever the
            // composable leaves composition.
            mutableStateOf<Boolean>(false)
        }
        // 延长倒计时
        val showExtendDialog = remember {
            // Passed whole to showExtendDialog, which reads the flag and can also change it.
            mutableStateOf<Boolean>(false)
        }
        // Box draws children in order, so the Column below sits on top of the header image.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            ImageComponents.composeLibraryHead()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back arrow leaves through ColorNavigator rather than by changing any state
                // here.
                BackTopBarWithResId(StringRes.settings) { ColorNavigator.goBack() }
                // 内容
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = dimensionResource(id = DimenRes.settings_item_margin_horizontal)
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The same top margin separates each of the three cards.
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_margin_top)))
                    SettingsBackgroundBox.settingsBackground {
                        // Store opens the payment flow. Restore sends ColorSource, which makes the
                        // view model ask the billing client to query purchase status again.
                        SettingsItems.settingsItem(DrawableRes.icon_store, StringRes.settings_store) { SettingsAction.paymentAction() }
                        SettingsItems.settingsItem(DrawableRes.icon_restore, StringRes.settings_restore) { viewModel.handleIntent(ColorSource) }
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_margin_top)))
                    // 设置项区域
                    SettingsBackgroundBox.settingsBackground {
                        // Gets the shared highlight flag so that its row can open the dialog drawn
                        // at the end of this function.
                        SettingsColumnContent(
                            viewModel = viewModel,
                            uiState = uiState as State<SettingUiState>,
                            dialogState = showHighlightDialog
                        )
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_margin_top)))
                    SettingsBackgroundBox.settingsBackground {
                        // The third card has no parameters and takes nothing from this screen's
                        // state.
                        SettingsItemsContent()
                    }
                    // The version gap uses separate dimensions above and below the text, apart
                    // from the card margin.
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_version_margin_top)))
                    // 版本号
                    Text(
                        text = (uiState.value as SettingUiState).appVersion,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .clickableWithTimeout {
                                // Only raises the flag; the dialog itself is drawn by
                                // showExtendDialog below.
                                showExtendDialog.value = true
                            },
                        style = TextStyle(
                            color = AppColors.versionTextColor,
                            fontSize = dimensionResource(id = DimenRes.default_text_size).value.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppTypography.rubikFamily
                        )
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_version_margin_bottom)))
                }
            }
        }
        // 高亮区域选择
        HighlightConfirmDialog(
            selectedType = (uiState.value as SettingUiState).shadowType,
            showDialog = showHighlightDialog,
            onConfirmClick = remember(viewModel) {
                // Index 4 casts its argument to IconStyle, so the dialog must confirm with an
                // IconStyle value.
                SettingToggleCallback(viewModel, 4)
            }
        )
        // 延长倒计时
        app.debug2.showExtendDialog(showExtendDialog)
    }

}
