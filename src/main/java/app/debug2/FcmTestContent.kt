/*
 * Builds a BoxScope content lambda for a test form: a bold title, two full-width text fields bound
 * to the caller's two string states, and a row of two buttons. Typing writes straight into those
 * states, so the caller owns and can read the entered values. Both buttons get the same two states
 * and differ only by the index 0 or 1 passed to DebugActionLambda. Nothing is drawn until the
 * caller invokes the returned lambda inside a BoxScope.
 */
package app.debug2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Needed for the casts to MutableState<Any?> below; generics are erased at runtime, so the same
 * state objects reach DebugActionLambda unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun FcmTestContent(
    firstField: MutableState<String>,
    secondField: MutableState<String>
): @Composable BoxScope.() -> Unit {
    // Captured by the returned lambda, so every recomposition reuses this same title.
    val title = "FCM Message Test"
    return {
        Column {
            Text(
                text = title,
                style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )

            // The field shows whatever the state holds, and onValueChange writes each edit back;
            // without that write, typed text would never appear.
            OutlinedTextField(
                value = firstField.value,
                onValueChange = { firstField.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ActionText.INSTANCE
            )

            OutlinedTextField(
                value = secondField.value,
                onValueChange = { secondField.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { DetailLabel() }
            )

            // SpaceBetween across the full width pushes the two buttons to opposite edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The last argument selects which button's action runs
                Button(
                    onClick = DebugActionLambda(firstField as MutableState<Any?>, secondField as MutableState<Any?>, 0),
                    content = { CreateNotificationButtonContent() }
                )

                Button(
                    onClick = DebugActionLambda(firstField as MutableState<Any?>, secondField as MutableState<Any?>, 1),
                    content = { FcmTestButtonContent() }
                )
            }
        }
    }
}
