/*
 * Plays a drawable sequence in Compose by stepping a remembered frame index from a coroutine that
 * starts once when the composable enters composition.
 */
package anim

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.colorui.ImagePainters
import kotlinx.coroutines.delay

/** The frame-by-frame image player the gift box dialog (app/tips/GiftDialogContent.kt) calls. */
object AdCtaComposables {
    /**
     * Shows the drawables [codes] one after another, each for 100 ms x [playbackSpeed], [loopCount]
     * more rounds after the first, then rests on [savedFrame] and calls [onEnd]. [onPlay] runs as
     * playback starts. [width], [height], [forceSoftware] and [forceGif] are decoding hints that
     * drawable frames do not need.
     */
    @Composable
    fun FrameAnimation(
        modifier: Modifier,
        codes: IntArray,
        loopCount: Int,
        playbackSpeed: Float,
        width: Int,
        height: Int,
        savedFrame: Int,
        onEnd: (() -> Unit)?,
        onPlay: () -> Unit,
        forceSoftware: Boolean,
        forceGif: Boolean,
    ) {
        // Precondition: codes is not empty, since index 0 is drawn on the first composition.
        val frame = remember { mutableIntStateOf(0) }
        // Keyed on Unit, so new arguments do not restart playback. Leaving composition cancels it
        // before onEnd runs.
        LaunchedEffect(Unit) {
            onPlay()
            repeat(loopCount + 1) {
                for (index in codes.indices) {
                    frame.intValue = index
                    // For example, a playbackSpeed of 1.5 gives 150 ms per frame, so larger values
                    // play slower.
                    delay((100 * playbackSpeed).toLong())
                }
            }
            // savedFrame must be a valid index into codes.
            frame.intValue = savedFrame
            onEnd?.invoke()
        }
        // Each index change recomposes and loads that frame's painter.
        Image(ImagePainters.loadPainter(codes[frame.intValue]), contentDescription = null, modifier = modifier)
    }
}
