/*
 * Loads a cached color session by key, sets its type from the view model's detail, and publishes
 * it on the main thread. Callers must ensure colorDetail is non-null.
 */
package app.color.ui

import app.color.action.ColorDetailViewModel
import app.color3.ColorFileCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadColorCoroutine(colorKey: String, owner: ColorDetailViewModel): Boolean {
    val resultHolder = Ref.BooleanRef()
    val cache = ColorFileCache.loadSession(colorKey)
    if (cache != null) {
        val detail = owner.colorDetail!!
        cache.setTypeByName(detail.colorBean.colorType)
        withContext(Dispatchers.Main) { syncFlagCoroutine(resultHolder, cache) }
    }
    // A cache miss leaves this false, because BooleanRef starts false.
    return resultHolder.element
}
