/*
 * Two top-level RowScope lambdas supply plain "cancel" and "confirm" texts for Button content
 * slots.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val CANCEL: @Composable RowScope.() -> Unit = {
    Text(text = "cancel")
}

val CONFIRM: @Composable RowScope.() -> Unit = {
    Text(text = "confirm")
}
