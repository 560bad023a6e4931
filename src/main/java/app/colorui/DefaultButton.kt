/*
 * Builds the button from one Box, after the caller's modifier. clip comes before background so the
 * fill takes the rounded shape. RoundedCornerShape with percent 50 rounds each short end into a
 * half circle.
 */
package app.colorui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.ui.pressfx.clickableWithTimeout

/** The store's orange action button: a rounded box that runs onClick when tapped, with the given content centred. */
@Composable
fun DefaultButton(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(percent = 50))
            .background(Color(0xFFFFBE64))
            .clickableWithTimeout(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
