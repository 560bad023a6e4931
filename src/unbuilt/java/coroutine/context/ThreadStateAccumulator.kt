/*
 * Provides the fold step that, for each m2_2 element, stores the value from b0 and the element at
 * the current index, then advances the index. Other elements leave the state unchanged.
 */
package coroutine.context

import go.m2_2
import kotlin.coroutines.CoroutineContext

object ThreadStateAccumulator : Function2<PainterResources, CoroutineContext.Element, PainterResources> {
    override operator fun invoke(state: PainterResources, element: CoroutineContext.Element): PainterResources {
        if (element is m2_2<*>) {
            val oldValue = (element as m2_2<Any>)
                .b0(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index++] = element
        }
        return state
    }
}
