/*
 * A zero-argument callback whose invoke returns Unit for every case index, since all three
 * branches are empty; the companion holds one shared instance for each of the indexes 0, 1 and 2.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NoOpFunction0 constructor(arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
        0 -> {
        }
        1 -> {
        }
        else -> {
        }
        }
    }

    companion object {
        @JvmField
        val NOOP_DEFAULT = NoOpFunction0(0, 0)
        @JvmField
        val NOOP_ONE = NoOpFunction0(0, 1)
        @JvmField
        val NOOP_TWO = NoOpFunction0(0, 2)
    }
}
