/*
 * Creates BaseViewModel's effect flow; with no replay, emissions without subscribers are dropped.
 */
package app.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow

internal object DefaultChannelFactory : Function0<Any?> {
    override fun invoke(): Any =
        MutableSharedFlow<Any?>()
}
