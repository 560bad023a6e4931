package app.div.lambda

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** PagedGrid 的重组作用域回调，以保存的参数重新调用 PagedGrid */
internal class PagedGridContent<T : Any>(
    val columns: GridCells.Fixed,
    val modifier: Modifier,
    val contentPadding: PaddingValues,
    val isScrollable: Boolean,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalArrangement: Arrangement.Horizontal,
    val flingBehavior: FlingBehavior?,
    val isEnabled: Boolean,
    val state: PagingController<T>,
    val selectedIndex: Int,
    val onItemClick: Function1<Int, Unit>,
    val changed: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The saved changed mask, not the incoming one, is reused with its lowest bit set; the
        // saved default mask is passed on as it is.
        val flags = updateChangedFlags(this.changed or 1)
        val defaults = defaultFlags
        // All arguments are positional and must stay in PagedGrid's parameter order.
        PagedGrid(
            columns, modifier, contentPadding, isScrollable, verticalArrangement,
            horizontalArrangement, flingBehavior, isEnabled, state, selectedIndex,
            onItemClick, composer, flags, defaults
        )
    }
}
