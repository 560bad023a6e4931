package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PaddedBox(
    modifier: Modifier = Modifier,
    item: ColorEntry,
    onClick: () -> Unit,
    padding: PaddingValues = PaddingValues(all = 0.dp),
    leading: BoxScopeContent = { PaddedBoxLeading(padding) },
    trailing: BoxScopeContent = { PaddedBoxTrailing(item, onClick, padding) },
    bottom: BoxScopeContent = { PaddedBoxBottom(item, onClick, padding) },
    contentComponentBlock: @Composable () -> Unit
) {
    // Fills the maximum size on top of the given modifier. The default slots reuse the same item,
    // onClick and padding.
    LoadingStateContent(
        modifier = modifier.fillMaxSize(),
        item = item,
        onClick = onClick,
        leading = leading,
        trailing = trailing,
        bottom = bottom,
        block = contentComponentBlock
    )
}
