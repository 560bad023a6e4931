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

import app.debug2.ExtendTimeDialog

import app.colorui.ImageComponents
import app.colorui.TitleText
import app.div.lambda.GridItemContentLambda
import app.modifier.clickableWithTimeout
import app.dimen.DimenRes
import app.dimen.StringRes
import app.theme.AppColors
import app.theme.AppTypography

object SettingsScreen {
    @Composable
    fun SettingsContent() {
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so it
        // survives recomposition and configuration changes.
        val viewModel = viewModel<SettingsViewModel>()
        // Collection pauses while the lifecycle is below STARTED, and the state keeps the last
        // value meanwhile.
        val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // 高亮选择
        val showHighlightDialog = remember {
            // Plain remember keeps the flag across recomposition. It resets to false when the
            // screen leaves composition or the activity is recreated.
            mutableStateOf<Boolean>(false)
        }
        // 延长倒计时
        val showExtendDialog = remember {
            mutableStateOf<Boolean>(false)
        }
        // 进入设置页时更新用户天数
        LaunchedEffect(key1 = Unit) {
            // Keyed on Unit, so this runs once each time the screen enters composition and not on
            // recomposition.
            DayUtils.update(InstallUtils.getTermOfValidityCount())
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.a) {
            ImageComponents.composeLibraryHead()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.m
            ) {
                TitleText(StringRes.settings, DebugHeader.content)
                // 内容
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = dimensionResource(id = DimenRes.settings_item_margin_horizontal)
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.c,
                    horizontalAlignment = Alignment.m
                ) {
                    // The same top margin separates each settings group.
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_margin_top)))
                    SettingsBackgroundBox.settingsBackground(
                        itemsContentList = GridItemContentLambda(
                            viewModel = viewModel,
                            caseIndex = 2
                        )
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_margin_top)))
                    // 设置项区域
                    SettingsBackgroundBox.settingsBackground(
                        itemsContentList = SettingsColumnContent(
                            viewModel = viewModel,
                            uiState = uiState,
                            dialogState = showHighlightDialog
                        )
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_margin_top)))
                    SettingsBackgroundBox.settingsBackground(
                        itemsContentList = ColorEntry.content
                    )
                    // The version text uses its own top and bottom margins rather than the group
                    // margin.
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_version_margin_top)))
                    // 版本号
                    Text(
                        text = uiState.value.appVersion,
                        modifier = Modifier
                            .align(Alignment.n)
                            .clickableWithTimeout {
                                showExtendDialog.value = true
                            },
                        style = TextStyle(
                            color = AppColors.versionTextColor,
                            fontSize = com.facebook.appevents.i.t(dimensionResource(id = DimenRes.default_text_size)),
                            fontWeight = FontWeight.i,
                            fontFamily = AppTypography.rubikFamily
                        )
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = DimenRes.settings_item_version_margin_bottom)))
                }
            }
        }
        // 高亮区域选择
        HighlightConfirmDialog(
            highlightType = uiState.value.shadowType,
            dialogState = showHighlightDialog,
            onTypeSelected = remember(viewModel) {
                // This callback receives the IconStyle picked in the dialog. It is the only path
                // here that sends ShadowTypeChange.
                SettingToggleCallback(viewModel, 4)
            }
        )
        // 延长倒计时
        app.debug2.ExtendTimeDialog()
    }

}
