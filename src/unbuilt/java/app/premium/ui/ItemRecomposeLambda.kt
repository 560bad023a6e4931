/*
 * Function object that recomposes a single preview item with the supplied composer.
 */
package app.premium.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ItemRecomposeLambda(
    private val itemIndex: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The stored changed flags get their lowest bit set before being passed on.
        val changed = updateChangedFlags(changedFlags or 1)
        AdPreviewComposables.previewItem(itemIndex, composer, changed)
    }
}
