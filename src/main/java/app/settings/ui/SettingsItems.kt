/*
 * Provides three settings rows that share one layout: a full-width Box of fixed height with a
 * leading icon and a title, plus a trailing element at the end edge. The icon and title are both
 * anchored at the start edge and kept apart only by their start padding. The rows differ in that
 * trailing element and in how a tap is handled: a navigation arrow with plain clickable, a preview
 * of the current IconStyle with debouncedClick, or an animated switch whose checked state is kept
 * locally and wired to a ToggleAction.
 */
package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.color3.IconStyle
import app.colorui.ImageComponents
import app.colorui.ImagePainters
import app.colorui.animatedIconLabel
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.theme.AppTypography
import app.ui.pressfx.debouncedClick

object SettingsItems {
    @Composable
    fun settingsItem(iconRes: Int, titleRes: Int, onClickItem: () -> Unit) {
        // Only this row uses plain clickable; the other two rows go through debouncedClick.
        Box(modifier = Modifier.Companion.fillMaxWidth().height(dimensionResource(DimenRes.settings_item_height)).clickable(onClick = onClickItem)) {
            Icon(painter = ImagePainters.loadPainter(iconRes), contentDescription = null, modifier =
                Modifier.Companion.align(Alignment.Companion.CenterStart).padding(start = dimensionResource(DimenRes.settings_item_icon_start))
                .size(dimensionResource(DimenRes.settings_item_icon_size)), tint = Color.Unspecified)
            Text(text = stringResource(titleRes), modifier =
                Modifier.Companion.align(Alignment.Companion.CenterStart).padding(start = dimensionResource(
                DimenRes.settings_item_title_start)), style = AppTypography.settingsLabelStyle)
            // The trailing chevron is drawn at the end edge with the same end padding that the
            // other rows use for their preview or switch.
            Icon(painter = ImagePainters.loadPainter(DrawableRes.icon_into), contentDescription = null, modifier =
                Modifier.Companion.align(Alignment.Companion.CenterEnd).padding(end = dimensionResource(
                DimenRes.settings_item_arrow_end)).size(dimensionResource(DimenRes.settings_item_arrow_size)), tint = Color.Unspecified)
        }
    }

    @Composable
    fun settingsTypeItem(iconRes: Int, titleRes: Int, type: IconStyle, onClickItem: () -> Unit) {
        Box(modifier = Modifier.Companion.fillMaxWidth().height(dimensionResource(DimenRes.settings_item_height))
            .debouncedClick(onClickItem)) {
            Icon(painter = ImagePainters.loadPainter(iconRes), contentDescription = null, modifier =
                Modifier.Companion.align(Alignment.Companion.CenterStart).padding(start = dimensionResource(
                DimenRes.settings_item_icon_start)).size(dimensionResource(DimenRes.settings_item_icon_size)), tint = Color.Unspecified)
            Text(text = stringResource(titleRes), modifier =
                Modifier.Companion.align(Alignment.Companion.CenterStart).padding(start = dimensionResource(
                DimenRes.settings_item_title_start)), style = AppTypography.settingsLabelStyle)
            // Both branches draw the same bordered image box and differ only in the lambda run
            // inside it. Since when is used here as a statement, any IconStyle outside these four
            // draws no trailing preview.
            when (type) {
                IconStyle.MOSAIC_BLUE, IconStyle.MOSAIC_GREY -> {
                    ImageComponents.composeImageBox(id =
                        DrawableRes.img_shadow_border, modifier =
                        Modifier.Companion.align(Alignment.Companion.CenterEnd).padding(end = dimensionResource(
                        DimenRes.settings_item_arrow_end)).size(dimensionResource(
                        DimenRes.settings_item_image_border_size))) {
                        // imageContentLambda(type) returns something callable with the box scope,
                        // and it is invoked with this so its content is placed inside the bordered
                        // box.
                        imageContentLambda(type)(this)
                    }
                }
                IconStyle.COLOR_BLUR, IconStyle.COLOR_GREY -> {
                    ImageComponents.composeImageBox(id =
                        DrawableRes.img_shadow_border, modifier =
                        Modifier.Companion.align(Alignment.Companion.CenterEnd).padding(end = dimensionResource(
                        DimenRes.settings_item_arrow_end)).size(dimensionResource(
                        DimenRes.settings_item_image_border_size))) {
                        // This follows the same pattern as the mosaic branch, but the content
                        // comes from backgroundLambda.
                        backgroundLambda(type)(this)
                    }
                }
            }
        }
    }

    /**
     * The casts widen the Boolean callback and state to Any so they match what is passed to
     * ToggleAction; the suppression silences the unchecked-cast warnings this causes.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun settingsSwitchItem(iconRes: Int, titleRes: Int, checked: Boolean, onClickItem: (Boolean) -> Unit) {
        // remember has no key, so checked seeds the state only on first composition. A later
        // change of the checked argument does not reset the switch, which from then on follows
        // checkState alone.
        val checkState = remember {
            mutableStateOf(checked)
        }
        Box(modifier = Modifier.Companion.fillMaxWidth().height(dimensionResource(DimenRes.settings_item_height))
            .debouncedClick(remember(onClickItem) { ToggleAction(0, onClickItem as (Any) -> Unit, checkState as MutableState<Any>) })) {
            Icon(painter = ImagePainters.loadPainter(iconRes), contentDescription = null, modifier =
                Modifier.Companion.align(Alignment.Companion.CenterStart).padding(start = dimensionResource(
                DimenRes.settings_item_icon_start)).size(dimensionResource(DimenRes.settings_item_icon_size)), tint = Color.Unspecified)
            Text(text = stringResource(titleRes), modifier =
                Modifier.Companion.align(Alignment.Companion.CenterStart).padding(start = dimensionResource(
                DimenRes.settings_item_title_start)), style = AppTypography.settingsLabelStyle)
            // The switch reads checkState.value, so it redraws whenever that state changes.
            // Dimensions are passed as raw floats through .value, and the same thumb drawable is
            // passed twice.
            animatedIconLabel(checkState.value,
                Modifier.Companion.align(Alignment.Companion.CenterEnd).padding(end = dimensionResource(DimenRes.settings_item_arrow_end)),
                1.0f, dimensionResource(DimenRes.settings_item_switch_width).value, dimensionResource(
                DimenRes.settings_item_switch_height).value, DrawableRes.img_switch_thumb, DrawableRes.img_switch_thumb, DrawableRes.img_switch_track_on,
                DrawableRes.img_switch_track_off, dimensionResource(
                DimenRes.settings_item_switch_stroke_width).value, null, null)
        }
    }
}
