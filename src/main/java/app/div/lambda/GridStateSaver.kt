/*
 * Saves a PagingController for Compose state restoration as a one-element list holding its current
 * loadState value.
 */
package app.div.lambda

import androidx.compose.runtime.saveable.SaverScope

object GridStateSaver : Function2<SaverScope, PagingController, List<LoadState>> {
    override fun invoke(scope: SaverScope, state: PagingController): List<LoadState> {
        return listOf(state.loadState.value)
    }
}
