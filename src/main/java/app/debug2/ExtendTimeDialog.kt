/*
 * Shows a dialog with a numeric text field and two buttons while a shared Boolean state is true,
 * and drops the dialog from composition once that state is false. showExtendDialog builds the
 * dialog frame and its dismiss action. It then hands extendTimeForm two callbacks: one sets a
 * local cover flag that is fed back into CustomDialog, and the other is a DebugPasswordHandler
 * built from the same showDialog state. extendTimeForm owns the typed text and passes it, with
 * that second callback, to the action behind its second button.
 */
package app.debug2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.colorui.CustomDialog
import app.colorui.DialogAlignment
import app.colorui.DialogProperties2
import app.settings.ui.ToggleAction
import app.adapters.StateUpdateAction
import app.theme.AppColors

@Composable
fun showExtendDialog(showDialog: MutableState<Boolean>) {
    // The states remembered below live only while this branch is composed, so each reopening
    // starts with cover false and an empty field.
    if (showDialog.value) {
        val cover = remember { mutableStateOf(false) }
        // Shared action class; the trailing number selects which action it runs
        val onUpdate = remember(showDialog) {
            StateUpdateAction(showDialog, 7)
        }
        val properties = DialogProperties2(
            direction = DialogAlignment.CenterFade,
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
        // cover.value is passed positionally, so when the first button sets cover to true the
        // dialog recomposes with true in that slot; onUpdate is keyed on the showDialog object,
        // not its value, and is reused across recompositions.
        CustomDialog(
            Modifier,
            cover.value,
            properties = properties,
            onDismiss = onUpdate,
            content = {
                // Cancel closes the dialog; confirm checks the text as the debug password.
                extendTimeForm({ cover.value = true }, DebugPasswordHandler(showDialog))
            },
        )
    }
}

/**
 * The suppression covers the two casts at the ToggleAction call, which let the String callback and
 * String state be passed as (Any) -> Unit and MutableState<Any>.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun extendTimeForm(onConfirmClick: () -> Unit, showOverlay: (String) -> Unit) {
    Column(
        modifier = Modifier
            .background(AppColors.dialogBackground, RoundedCornerShape(8))
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // Starts empty and stores each edit unchanged; the Number keyboard type only picks the
        // keyboard, so no digit check happens here.
        val timeHourState = remember { mutableStateOf("") }
        OutlinedTextField(
            value = timeHourState.value,
            onValueChange = { newValue -> timeHourState.value = newValue },
            label = DialogLambdas.dialogTitleLambda,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The first button runs onConfirmClick directly; from showExtendDialog that only sets
            // the cover flag.
            Button(onClick = onConfirmClick, content = DialogLambdas.dialogTextLambda)
            Spacer(modifier = Modifier.width(12.dp))
            // Shared action class; the trailing number selects which action it runs
            val onDismiss = remember(showOverlay) {
                // Keyed on showOverlay, so one action is built per callback instance; it gets the
                // state object itself rather than the text at build time, so the key need not
                // include the text.
                ToggleAction(1, showOverlay as (Any) -> Unit, timeHourState as MutableState<Any>)
            }

            Button(onClick = onDismiss, content = DialogLambdas.dialogButtonLambda)
        }
    }
}
