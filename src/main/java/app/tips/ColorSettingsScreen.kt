/*
 * Builds a Compose settings panel. ColorSettingsPage reads SettingUiState from a SettingsViewModel
 * and lays out two switch rows and a row of four highlight-style swatches over a drawable
 * background. User changes go back to the view model through handleIntent as FillAnimationEvent,
 * AutoSwitchEvent or ShadowTypeChange, and picking a swatch also calls onDone. SettingSwitchItem
 * keeps its own copy of the checked flag, seeded once from state. ColorOptionList has no state of
 * its own and marks the style it receives with a shadow border image.
 */
package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.settings2.SettingsViewModel
import app.ui.pressfx.debouncedClick
import app.colorui.animatedIconLabel
import app.colorui.ImageComponents.composeRoundedImage
import app.colorui.ImagePainters
import androidx.compose.foundation.Image
import androidx.compose.runtime.State
import app.settings2.AutoSwitchEvent
import app.settings2.FillAnimationEvent
import app.settings2.SettingUiState
import app.settings2.ShadowTypeChange
import app.color3.IconStyle
import app.res.ResHelper
import app.dimen.StringRes
import app.theme.AppTypography

@Composable
fun ColorSettingsPage(
    modifier: Modifier,
    onDone: () -> Unit) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state.
    val viewModel: SettingsViewModel = viewModel()
    @Suppress("UNCHECKED_CAST")
    val viewState = viewModel.uiStateFlow.collectAsStateWithLifecycle() as State<SettingUiState>
    val context = LocalContext.current
    // This lookup runs on every recomposition. A null result leaves the box without a background,
    // because the drawBehind block skips it.
    val backgroundImage = ContextCompat.getDrawable(context, app.dimen.DrawableRes.img_color_setting_bg)
    Box(modifier
        .size(
            width = dimensionResource(app.dimen.DimenRes.color_settings_bg_width),
            height = dimensionResource(app.dimen.DimenRes.color_settings_bg_height),)
        // Paints the background drawable over the whole box.
        .drawBehind {
            backgroundImage?.let {
                // A Drawable paints only inside its bounds, which start empty, so they are set to
                // the current draw size on every pass. Float sizes are truncated, so 360.7 px
                // becomes 360.
                it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                it.draw(drawContext.canvas.nativeCanvas)
            }
        }
    ) {
        // The content column is anchored to the bottom centre of the larger background box, so the
        // background shows above and around it.
        Column(modifier = Modifier
            .size(dimensionResource(app.dimen.DimenRes.color_settings_content_width), dimensionResource(app.dimen.DimenRes.color_settings_content_height))
            .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The dimension's dp number is reused as sp, so a 20dp resource gives 20sp text, which
            // also follows the user's font scale.
            Text(text = stringResource(StringRes.settings),
                modifier = Modifier.padding(
                    top = dimensionResource(app.dimen.DimenRes.color_settings_title_top),
                    bottom = dimensionResource(app.dimen.DimenRes.color_settings_title_bottom)
                ),
                style =  AppTypography.titleStyle.copy(fontSize = dimensionResource(app.dimen.DimenRes.color_settings_title_text_size).value.sp)
            )
            // viewState.value is read during composition, so new state recomposes this page.
            // SettingSwitchItem's remembered flag still ignores later checked values.
            SettingSwitchItem(StringRes.settings_fill_animation, viewState.value.fillAnimationSwitch) { viewModel.handleIntent(FillAnimationEvent(it)) }
            SettingSwitchItem(StringRes.settings_auto_select_color, viewState.value.autoSelectColorSwitch) { viewModel.handleIntent(AutoSwitchEvent(it)) }
            // The ShadowTypeChange event is sent before onDone, so the view model already has the
            // new style when the caller reacts.
            ColorOptionList(viewState.value.shadowType) {
                viewModel.handleIntent(ShadowTypeChange(it))
                onDone()
            }
        }
    }
}

/**
 * Shows a header and four swatches in a fixed order: MOSAIC_BLUE and MOSAIC_GREY as images, then
 * COLOR_BLUR and COLOR_GREY as solid circles. The border follows only initSelectedStyle, so it
 * moves only after the caller passes a new style.
 */
@Composable
fun ColorOptionList(initSelectedStyle: IconStyle, onSelect: (IconStyle) -> Unit) {
    Column(modifier  = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The header box uses the switch-row height and start padding, so its title lines up with
        // the switch titles above.
        Box(modifier = Modifier.fillMaxWidth().height(dimensionResource(app.dimen.DimenRes.color_settings_item_height)), contentAlignment = Alignment.TopStart) {
            Text(modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = dimensionResource(app.dimen.DimenRes.color_settings_item_title_start)),
                text = stringResource(StringRes.settings_highlighted_areas),
                style = AppTypography.titleStyle.copy(fontSize = dimensionResource(app.dimen.DimenRes.color_settings_text_size).value.sp))
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(app.dimen.DimenRes.color_settings_title_bottom)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The selected style gets a shadow border behind its swatch.
            Box(modifier = Modifier.size(dimensionResource(app.dimen.DimenRes.color_settings_item_image_border_size)), contentAlignment = Alignment.TopStart) {
                // The border is emitted first, so Box stacks it behind the swatch drawn next in
                // the same box.
                if (initSelectedStyle == IconStyle.MOSAIC_BLUE) {
                    composeRoundedImage(
                        app.dimen.DrawableRes.img_shadow_border
                    )
                }
                // For the image swatches, resId is used as a drawable resource. The !! throws if
                // the style has no resource id.
                Image(ImagePainters.loadPainter(IconStyle.MOSAIC_BLUE.resId!!), null,
                    Modifier
                        .align(Alignment.Center)
                        .size(dimensionResource(app.dimen.DimenRes.color_settings_item_image_content_size))
                        .clip(CircleShape)
                        .debouncedClick {
                            onSelect(IconStyle.MOSAIC_BLUE)
                        },
                )
            }
            // The same spacer width sits between every pair of swatches, giving three equal gaps.
            Spacer(modifier = Modifier
                .width(dimensionResource(app.dimen.DimenRes.color_settings_item_high_light_area_margin)))
            Box(modifier = Modifier.size(dimensionResource(app.dimen.DimenRes.color_settings_item_image_border_size)), contentAlignment = Alignment.TopStart) {
                if (initSelectedStyle == IconStyle.MOSAIC_GREY) {
                    composeRoundedImage(
                        app.dimen.DrawableRes.img_shadow_border
                    )
                }
                Image(ImagePainters.loadPainter(IconStyle.MOSAIC_GREY.resId!!), null,
                    Modifier
                        .align(Alignment.Center)
                        .size(dimensionResource(app.dimen.DimenRes.color_settings_item_image_content_size))
                        .clip(CircleShape)
                        .debouncedClick {
                            onSelect(IconStyle.MOSAIC_GREY)
                        })
            }
            Spacer(modifier = Modifier
                .width(dimensionResource(app.dimen.DimenRes.color_settings_item_high_light_area_margin)))
            Box(modifier = Modifier.size(dimensionResource(app.dimen.DimenRes.color_settings_item_image_border_size)), contentAlignment = Alignment.TopStart) {
                if (initSelectedStyle == IconStyle.COLOR_BLUR) {
                    composeRoundedImage(
                        app.dimen.DrawableRes.img_shadow_border
                    )
                }
                // A sized Spacer with a background acts as a solid colour swatch. clip comes
                // before background, so the rectangular fill is cut to a circle; in the other
                // order it would stay square.
                Spacer(modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(app.dimen.DimenRes.color_settings_item_image_content_size))
                    .clip(CircleShape)
                    .background(Color(ResHelper.getColor(IconStyle.COLOR_BLUR.resId!!)),
                        RectangleShape,
                    )
                    .debouncedClick {
                    onSelect(IconStyle.COLOR_BLUR)
                })

            }
            Spacer(modifier = Modifier
                .width(dimensionResource(app.dimen.DimenRes.color_settings_item_high_light_area_margin)))
            Box(modifier = Modifier.size(dimensionResource(app.dimen.DimenRes.color_settings_item_image_border_size)), contentAlignment = Alignment.TopStart) {
                if (initSelectedStyle == IconStyle.COLOR_GREY) {
                    composeRoundedImage(
                        app.dimen.DrawableRes.img_shadow_border
                    )
                }
                // Built the same way as the COLOR_BLUR swatch, with COLOR_GREY's colour resource.
                Spacer(modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(app.dimen.DimenRes.color_settings_item_image_content_size))
                    .clip(CircleShape)
                    .background(Color(ResHelper.getColor(IconStyle.COLOR_GREY.resId!!)),
                        RectangleShape,
                    )
                    .debouncedClick {
                        onSelect(IconStyle.COLOR_GREY)
                    })

            }
        }
    }
}

/**
 * The remember block reads checked only on first composition. A later checked value from the
 * caller does not reach checkedState unless this item leaves and re-enters composition.
 */
@Composable
fun SettingSwitchItem(title: Int,
                      checked: Boolean,
                      onCheckedChange: (Boolean) -> Unit) {
    val checkedState = remember { mutableStateOf(checked) }
    Box(modifier = Modifier.fillMaxWidth()
        .height(dimensionResource(app.dimen.DimenRes.color_settings_item_height))
        .clickable {
        // The callback gets the negated pre-toggle value before the flip. Starting from false, a
        // click sends true and then sets the state to true; swapping the two lines would send the
        // old value.
        onCheckedChange(!checkedState.value)
            checkedState.value = !checkedState.value
    }) {
        Text(modifier = Modifier
            .align(Alignment.CenterStart)
            .padding(start = dimensionResource(app.dimen.DimenRes.color_settings_item_title_start)),
            text = stringResource(title),
            style = AppTypography.titleStyle.copy(fontSize = dimensionResource(app.dimen.DimenRes.color_settings_text_size).value.sp))
        // The same thumb drawable is passed for both states, and only the track drawable changes
        // between on and off. The dimensions are passed as bare dp numbers via .value.
        animatedIconLabel(
            checkedState.value,
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(app.dimen.DimenRes.color_settings_item_switch_end)),
            1.0f,
            dimensionResource(app.dimen.DimenRes.color_settings_item_switch_width).value,
            dimensionResource(app.dimen.DimenRes.color_settings_item_switch_height).value,
            app.dimen.DrawableRes.img_switch_thumb,
            app.dimen.DrawableRes.img_switch_thumb,
            app.dimen.DrawableRes.img_switch_track_on,
            app.dimen.DrawableRes.img_switch_track_off,
            dimensionResource(app.dimen.DimenRes.color_settings_item_switch_stroke_width).value,
        )
    }
}
