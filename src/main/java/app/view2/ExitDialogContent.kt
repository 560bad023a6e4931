/*
 * Wraps the shared gift dialog content in a full-screen constraint layout and supplies the state
 * it remembers.
 */
package app.view2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.constraintlayout.compose.ConstraintLayout
import app.tips.GiftDialogContent

/**
 * The gift box offer that app/tips/ExitDialogScreens.ExitDialog shows on the paint screen: the gift
 * frames, title and text, then the reward button ([onConfirm], which also closes the dialog) and the
 * cancel label ([onDismiss]).
 */
@Composable
fun ExitDialogContent(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Starts false and is set true by the effect below, after the first composition.
    val showImage = remember { mutableStateOf(false) }
    // Starts false; only GiftDialogContent can change it.
    val showButton = remember { mutableStateOf(false) }
    val contentTracker = remember { mutableStateOf(Unit) }
    // Turned on after the first frame, so the enter animations of the title and button run.
    LaunchedEffect(Unit) { showImage.value = true }
    ConstraintLayout(Modifier.fillMaxSize()) {
        // The confirm callback runs onConfirm before onDismiss, so the reward is handled before
        // the dialog closes. The trailing () calls what GiftDialogContent returns.
        GiftDialogContent(contentTracker, this, {}, showImage, showButton, { onConfirm(); onDismiss() }, onDismiss)()
    }
}
