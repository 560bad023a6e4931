/*
 * A callable taking no arguments that navigates back through ColorNavigator when invoked; the
 * companion holds two shared instances that differ only in variant.
 */
package app.ui2

import app.launch.ColorNavigator
import kotlin.jvm.internal.Lambda

/**
 * arity is passed to Lambda's constructor; both shared instances use 0.
 */
internal class NoOpAction(
    arity: Int,
    private val variant: Int,
) : Lambda<Unit>(arity), () -> Unit {
        override fun invoke() {
        when (variant) {
            0 -> ColorNavigator.goBack()
            else -> ColorNavigator.goBack()
        }
    }

    /**
     * Shared instances; every variant calls ColorNavigator.goBack().
     */
    companion object {
        val dismissAction = NoOpAction(0, 0)
        val cancelAction = NoOpAction(0, 1)
    }
}
