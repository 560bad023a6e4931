/*
 * A no-argument function object: invoke writes false to flag before calling action, so the overlay
 * is already hidden when action runs.
 */
package app.adapters

import androidx.compose.runtime.MutableState

/**
 * The paint screen's loading overlay end step (app/tips/PictureLoadingSuspendLambda.java, kind 4):
 * takes the overlay down ([flag] false), then runs [action].
 */
class FlagSetter(private val action: () -> Unit, private val flag: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        flag.value = false
        action()
    }
}
