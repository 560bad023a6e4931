package app.ui2

import app.nav.Navigator
import kotlin.jvm.internal.Lambda

internal class NoOpAction(
    arity: Int,
    private val variant: Int,
) : Lambda<Unit>(arity), () -> Unit {
        override fun invoke() {
        when (variant) {
            0 -> Navigator.goBack()
            else -> Navigator.goBack()
        }
    }

    /**
     * Shared instances; every variant calls Navigator.goBack().
     */
    companion object {
        val dismissAction = NoOpAction(0, 0)
        val cancelAction = NoOpAction(0, 1)
    }
}
