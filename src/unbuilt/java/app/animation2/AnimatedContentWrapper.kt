/*
 * Forwards its three save states, background colour, modifier and three share actions unchanged to
 * ShareOrSaveButtons, adding no state or layout of its own.
 */
package app.animation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.share.ShareActionLambda

@Composable
fun AnimatedContentWrapper(
    isSavingFirst: State<Any?>,
    isSavingSecond: State<Any?>,
    isSavingThird: State<Any?>,
    backgroundColor: State<Color>,
    modifier: Modifier,
    onSaveAction: ShareActionLambda,
    onShareAction: ShareActionLambda,
    onSaveImageAction: ShareActionLambda,
) {
    // Arguments are passed by name, so their order here does not need to match the callee's
    // parameter list.
    ShareOrSaveButtons(
        modifier = modifier,
        isSavingFirst = isSavingFirst,
        isSavingSecond = isSavingSecond,
        isSavingThird = isSavingThird,
        backgroundColor = backgroundColor,
        onSaveAction = onSaveAction,
        onShareAction = onShareAction,
        onSaveImageAction = onSaveImageAction,
    )
}
