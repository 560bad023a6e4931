/*
 * Renders a Text whose style is chosen from two flags: selected and enabled uses activeStyle,
 * selected but disabled uses style, and unselected uses inactiveStyle.
 */
package app.colorui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean = true,
    style: TextStyle,
    activeStyle: TextStyle,
    inactiveStyle : TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null) {
    // enabled is only consulted when selected is true; for example, selected=false with
    // enabled=true still renders with inactiveStyle, which defaults to the ambient LocalTextStyle.
    if (selected) {
        if (enabled) {
            Text(
                text,
                modifier,
                textAlign = textAlign,
                maxLines = maxLines,
                style = activeStyle
            )
        } else {
            Text(
                text,
                modifier,
                textAlign = textAlign,
                maxLines = maxLines,
                style = style
            )
        }
    } else {
        Text(
            text, modifier,
            textAlign = textAlign,
            maxLines = maxLines,
            style = inactiveStyle
        )
    }
}
