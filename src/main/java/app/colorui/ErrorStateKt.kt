/*
 * Draws an error placeholder centered in the caller's area: the default error image at the
 * Dimens.dp_80 size, a Dimens.dp_10 gap, then the oops text in the title style, stacked and
 * horizontally centered.
 */
package app.colorui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import app.lifecycle.Dimens
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.theme.AppTypography

@Composable
fun ErrorState(modifier : Modifier) {

    // The box takes the caller's size, and its center alignment keeps the group in the middle of
    // whatever area it is given.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // Wrapping the column keeps its height to its children, so the box can center it
        // vertically.
        Column(
            modifier = Modifier.wrapContentSize()
        ) {
            // ContentScale.Inside shrinks a larger drawable to fit the square but never enlarges a
            // smaller one. The null description leaves the image unannounced, so the text carries
            // the message.
            Image(
                painter = ImagePainters.loadPainter(DrawableRes.default_error),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(Dimens.dp_80))
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Inside,
            )
            Spacer(
                Modifier
                    .height(dimensionResource(Dimens.dp_10))
                    .fillMaxWidth(1f)
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(StringRes.oops),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                style = AppTypography.titleStyle
            )
        }
    }


}
