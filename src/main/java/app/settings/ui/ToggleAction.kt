/*
 * A click handler that either reports the stored text value or flips a stored boolean and reports
 * the new value.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState

class ToggleAction(
    val type: Int,
    val onValueChange: (Any) -> Unit,
    val isChecked: MutableState<Any>
) : () -> Unit {
    override fun invoke() {
        // Type 1 leaves state unchanged; other types need a Boolean, else the cast throws.
        if (type == 1) {
            onValueChange(isChecked.value as String)
        } else {
            isChecked.value = !(isChecked.value as Boolean)
            onValueChange(isChecked.value as Boolean)
        }
    }
}
