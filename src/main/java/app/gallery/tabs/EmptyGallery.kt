/*
 * Fills the available space with a vertically centered placeholder: an illustration, a tip text
 * and a start button. The single flag only changes which tip string is shown; everything else is
 * identical for both pages. Vertical gaps come from top padding on the text and the button rather
 * than from spacers.
 */
package app.gallery.tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.colorui.RoundButton
import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.theme.AppTypography

@Composable
internal fun EmptyGallery(isInProgress: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = ImagePainters.loadPainter(DrawableRes.img_my_gallery_empty),
            contentDescription = null,
            modifier = Modifier.size(
                dimensionResource(DimenRes.my_gallery_empty_image_size),
            ),
        )
        // true selects the in-progress tip and false selects the finished tip.
        Text(
            text = if (isInProgress) stringResource(StringRes.my_gallery_in_progress_empty_tips)
            else stringResource(StringRes.my_gallery_finished_empty_tips),
            modifier = Modifier.padding(
                top = dimensionResource(DimenRes.my_gallery_empty_tips_top),
            ),
            textAlign = TextAlign.Center,
            style = AppTypography.listItemStyle,
        )
        // OpenLibraryAction is itself a () -> Unit object, so it is passed directly with no
        // wrapping lambda. The top padding precedes size, so the gap is added outside the button's
        // fixed width and height.
        RoundButton(
            StringRes.start_now,
            onClick = OpenLibraryAction,
            modifier = Modifier
                .padding(
                    top = dimensionResource(DimenRes.my_gallery_empty_button_top),
                )
                .size(
                    width = dimensionResource(DimenRes.my_gallery_empty_button_width),
                    height = dimensionResource(DimenRes.my_gallery_empty_button_height),
                ),
        )
    }
}
