/*
 * Wraps one suspend call that reloads ColorRepository's attribute cache.
 */
package app.launch

import app.cache.room.ColorRepository

internal class DeferredLoadJob {
    suspend fun run() {
        ColorRepository.reloadAttributeCache()
    }
}
