/*
 * Switches between two whole styles on selected rather than merging them. Overflow ends in an
 * ellipsis, but maxLines defaults to unlimited, so the ellipsis matters once the caller limits
 * lines.
 */
package app.colorui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** A label drawn in [selectedStyle] while selected, else in [normalStyle]. */
@Composable
fun StyledText(
    text: String,
    selected: Boolean,
    normalStyle: TextStyle,
    selectedStyle: TextStyle,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        style = if (selected) selectedStyle else normalStyle,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
