/*
 * Holds the header content FlowComposables draws while debug mode is on.
 */
package app.debug2

import androidx.compose.runtime.Composable

object ScreenLambdas {
    /**
     * Created once at class load and reused by every composition.
     */
    val headerLambda: @Composable () -> Unit = { FillBoxContent() }
}
