/*
 * Supplies a dialog's title, text and button contents as fixed lambdas: the title takes no
 * receiver, and the other two take a RowScope receiver.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each field is created once at class load, and every caller reuses that instance.
 */
object DialogLambdas {
    val dialogTitleLambda: @Composable () -> Unit = { EmptyComposable() }
    val dialogTextLambda: @Composable RowScope.() -> Unit = CANCEL
    val dialogButtonLambda: @Composable RowScope.() -> Unit = CONFIRM
}
