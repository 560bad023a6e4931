/*
 * Shows a bottom-anchored dialog for choosing a highlight style, plus a separate row of four style
 * swatches. HighlightConfirmDialog renders only while showDialog is true. It keeps the pick in a
 * local state seeded from selectedType and hands that state, showDialog and onConfirmClick to
 * DeleteDialogContent. HighlightTypeSelector holds no state of its own: it draws whatever
 * selectedType it is given and reports taps through its callback. The caller must therefore pass
 * the new value back in for the frame to move.
 */
package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.adapters.StateUpdateAction
import app.color3.IconStyle
import app.colorui.CustomDialog
import app.colorui.DialogAlignment
import app.colorui.DialogProperties2
import app.colorui.ImagePainters
import app.theme.AppColors
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.res.ResHelper
import app.ui.pressfx.clickableWithTimeout

@Composable
fun HighlightConfirmDialog(
    selectedType : IconStyle,
    showDialog: MutableState<Boolean>,
    onConfirmClick: (IconStyle) -> Unit
) {
    // Everything below, including the remembered states, leaves composition when showDialog turns
    // false, so reopening starts again from the selectedType passed in at that time.
    if(showDialog.value) {
        val showUnblurDialog = remember { mutableStateOf(false) }
        // Remembered without a key, so a new selectedType arriving while the dialog stays open
        // does not reset the local pick.
        val selectedTypeMutable = remember { mutableStateOf(selectedType) }

        // The two-size RoundedCornerShape overload rounds only the top start and top end corners;
        // the bottom ones stay square, which suits the BOTTOM alignment below.
        val modifier = Modifier.fillMaxWidth().background(
            AppColors.dialogBackground,
            RoundedCornerShape(
                dimensionResource(DimenRes.continue_dialog_round),
                dimensionResource(DimenRes.continue_dialog_round)
            )
        )

        CustomDialog(
            modifier = modifier,
            showUnblurDialog.value,
            properties = DialogProperties2(
                direction = DialogAlignment.BOTTOM, dismissOnBackPress = true )
            ,
            onDismiss = remember(showDialog) {
                // Keyed on showDialog, so the same dismiss action is reused across recompositions
                // and rebuilt only if a different state object is passed.
                StateUpdateAction(showDialog, 5)

            }
        ) {
            // Picking an item only updates this local state; the continue button reports it.
            DeleteDialogContent(showDialog, selectedTypeMutable, onConfirmClick)()

        }
    }
}

@Composable
fun HighlightTypeSelector(
    selectedType: IconStyle, function: (IconStyle) -> Unit
) {

    // Each swatch box is allItemWidth square, its icon or color dot is ctaImgWidth, and
    // separatorWidth sits between neighbours. The row therefore needs 4 × allItemWidth + 3 ×
    // separatorWidth; for example, 60dp boxes and 8dp gaps need 264dp.
    val allItemWidth = dimensionResource(DimenRes.highlight_dialog_item_size)
    val ctaImgWidth = dimensionResource(DimenRes.highlight_dialog_item_img_size)
    val separatorWidth = dimensionResource(DimenRes.highlight_dialog_item_margin)

    // Each click lambda is remembered against function, so the clickable modifiers get the same
    // instance across recompositions and are recreated only when the callback changes.
    val updateSelection1 = remember(function) {
        { function(IconStyle.MOSAIC_BLUE) }
    }
    val updateSelection2 = remember(function) {
        { function(IconStyle.MOSAIC_GREY) }
    }
    val updateSelection3 = remember(function) {
        { function(IconStyle.COLOR_BLUR) }
    }
    val updateSelection4 = remember(function) {
        { function(IconStyle.COLOR_GREY) }
    }


    Row (modifier = Modifier.fillMaxWidth(),verticalAlignment = Alignment.Top){
        Box(
            modifier = Modifier.size(allItemWidth).clickableWithTimeout(onClick = updateSelection1),
            contentAlignment = Alignment.TopStart)
        {
            // The selection frame is drawn first and fills the whole box, so the centered icon
            // paints over it; if selectedType matches none of the four styles, no box shows a
            // frame.
            if(selectedType == IconStyle.MOSAIC_BLUE)
                Image(ImagePainters.loadPainter(DrawableRes.img_area_selected),null, modifier = Modifier.fillMaxSize())
            // A null resId is passed to the painter loader as 0.
            Image(
                ImagePainters.loadPainter(IconStyle.MOSAIC_BLUE.resId ?: 0),
                null,
                modifier = Modifier
                    .size(ctaImgWidth)
                    .clip(CircleShape)
                    .align(Alignment.Center),
            )
        }
        Spacer(modifier = Modifier.width(separatorWidth))
        Box(
            modifier = Modifier.size(allItemWidth).clickableWithTimeout(onClick = updateSelection2),
            contentAlignment = Alignment.TopStart)
        {
            if(selectedType == IconStyle.MOSAIC_GREY)
                Image(ImagePainters.loadPainter(DrawableRes.img_area_selected),null, modifier = Modifier.fillMaxSize())
            Image(
                ImagePainters.loadPainter(IconStyle.MOSAIC_GREY.resId ?: 0),
                null,
                modifier = Modifier
                    .size(ctaImgWidth)
                    .clip(CircleShape)
                    .align(Alignment.Center),
            )
        }
        Spacer(modifier = Modifier.width(separatorWidth))
        Box(
            modifier = Modifier.size(allItemWidth).clickableWithTimeout(onClick = updateSelection3),
            contentAlignment = Alignment.TopStart)
        {
            if(selectedType == IconStyle.COLOR_BLUR)
                Image(ImagePainters.loadPainter(DrawableRes.img_area_selected),null, modifier = Modifier.fillMaxSize())
            // The color styles draw a filled dot instead of an image; clip comes before
            // background, so the color is painted only inside the circle.
            Spacer(
                modifier = Modifier
                    .size(ctaImgWidth)
                    .clip(CircleShape)
                    .align(Alignment.Center)
                    .background(Color(ResHelper.getColor(IconStyle.COLOR_BLUR.resId ?: 0)))

            )
        }
        Spacer(modifier = Modifier.width(separatorWidth))
        Box(
            modifier = Modifier.size(allItemWidth).clickableWithTimeout(onClick = updateSelection4),
            contentAlignment = Alignment.TopStart)
        {
            if(selectedType == IconStyle.COLOR_GREY)
                Image(ImagePainters.loadPainter(DrawableRes.img_area_selected),null, modifier = Modifier.fillMaxSize())
            // Same dot as the COLOR_BLUR box, with its color resolved from COLOR_GREY.resId, a
            // null id again passed as 0.
            Spacer(
                modifier = Modifier
                    .size(ctaImgWidth)
                    .clip(CircleShape)
                    .align(Alignment.Center)
                    .background(Color(ResHelper.getColor(IconStyle.COLOR_GREY.resId ?: 0)))
            )
        }
    }


}
