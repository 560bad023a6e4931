/*
 * Wraps an action so that it runs only while none of the three save states is saving or succeeded;
 * in every other case a call does nothing. The type selects one of three private methods, but they
 * hold the same check, so every type behaves alike. Any other state value, null included, counts
 * as idle.
 */
package app.animation2

import androidx.compose.runtime.State
import app.color.SaveStateSaving
import app.color.SaveStateSucceeded

class IdleCheck(
    private val type: Int,
    private val isSavingFirst: State<Any?>,
    private val isSavingSecond: State<Any?>,
    private val isSavingThird: State<Any?>,
    private val block: () -> Unit,
) : () -> Unit {
    override fun invoke() = when (type) {
        0 -> invoke0()
        1 -> invoke1()
        else -> invoke2()
    }

    private fun invoke0() {
        // All six comparisons must hold. For example, the second state being succeeded on its own
        // is enough to skip the block.
        if (isSavingFirst.value != SaveStateSaving &&
            isSavingFirst.value != SaveStateSucceeded &&
            isSavingSecond.value != SaveStateSaving &&
            isSavingSecond.value != SaveStateSucceeded &&
            isSavingThird.value != SaveStateSaving && isSavingThird.value != SaveStateSucceeded
        ) {
            // The block runs synchronously, once per call that passes the check.
            block()
        }
    }

    private fun invoke1() {
        if (isSavingFirst.value != SaveStateSaving &&
            isSavingFirst.value != SaveStateSucceeded &&
            isSavingSecond.value != SaveStateSaving &&
            isSavingSecond.value != SaveStateSucceeded &&
            isSavingThird.value != SaveStateSaving && isSavingThird.value != SaveStateSucceeded
        ) {
            block()
        }
    }

    private fun invoke2() {
        if (isSavingFirst.value != SaveStateSaving &&
            isSavingFirst.value != SaveStateSucceeded &&
            isSavingSecond.value != SaveStateSaving &&
            isSavingSecond.value != SaveStateSucceeded &&
            isSavingThird.value != SaveStateSaving && isSavingThird.value != SaveStateSucceeded
        ) {
            block()
        }
    }
}
