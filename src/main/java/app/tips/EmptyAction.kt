/*
 * A zero-argument action that does nothing: invoke returns Unit whatever kind was given, so both
 * shared instances behave alike.
 */
package app.tips

import kotlin.jvm.internal.Lambda

class EmptyAction(arity: Int, private val kind: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() = when (kind) {
        0 -> Unit
        else -> Unit
    }

    companion object {
        @JvmField
        val EMPTY_ACTION: EmptyAction = EmptyAction(0, 0)
        @JvmField
        val EMPTY_ACTION_ALT: EmptyAction = EmptyAction(0, 1)
    }
}
