/*
 * Saves and restores the thread values of context elements that implement m2_2. The state returned
 * by updateThreadState must later be passed to restore with the same context.
 */
package coroutine.context

import go.m2_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

@Suppress("UNCHECKED_CAST")
object ThreadContextHelper {

    fun updateThreadState(context: CoroutineContext, _oldState: Any?): Any? {
        var oldState = _oldState
        // A null state is first computed from the context.
        if (oldState == null) oldState = initialState(context)
        // A count of 0 means that no element needs saving.
        return if (oldState == 0) {
            NO_ELEMENTS
        } else when (oldState) {
            is Int -> {
                // ThreadStateAccumulator visits every element and records the old values of the
                // m2_2 elements.
                context.fold(PainterResources(oldState, context), ThreadStateAccumulator)
            }
            else -> {
                (oldState as m2_2<Any?>).b0(context)
            }
        }
    }

    fun restore(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_ELEMENTS) return // nothing to do
        if (oldState is PainterResources) { // several elements
            // Walks in reverse, so that values are restored in the opposite order from the one
            // they were saved in.
            var i = oldState.elements.size - 1
            if (i < 0) return
            while (true) {
                oldState.elements[i]!!.i(oldState.values[i])
                i--
                if (i < 0) break
            }
        } else {
            // In the single-element case, the state is the raw old value, and the element is found
            // again by a fold with ShareViewModel.
            val element = context.fold(null as Element?, ShareViewModel) as m2_2<Any?>
            element.i(oldState)
        }
    }

    val NO_ELEMENTS = com.android.billingclient.api.v_2("NO_THREAD_ELEMENTS", 4, false)

    fun initialState(context: CoroutineContext): Any {
        return context.fold(0, AnimatedContentKt2)!!
    }
}
