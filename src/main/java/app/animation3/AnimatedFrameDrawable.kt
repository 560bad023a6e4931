/*
 * Plays a list of frame entries as an Android Drawable by posting itself as a Runnable through the
 * drawable Callback, one frame duration at a time. Each tick in run picks the next index,
 * following repeatCount and, after the first pass, an optional loopStart..loopEnd range. It then
 * hands that index to showFrame, which takes the bitmap from frameCache or launches a
 * DecodeBitmapJob on the IO dispatcher, and schedules the next tick. start, stop and setVisible
 * all drive the same running, started and frameIndex state, and whenever the boundary frame is
 * shown a FrameAdvanceAction calls onFinished after that frame's duration.
 */
package app.animation3

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min
import app.animation3.FrameRequest as FrameEntry

class AnimatedFrameDrawable : Drawable(), Runnable, Animatable {

    companion object {
        const val FIRST_FRAME = 0
    }

    /**
     * Holds frame bitmaps keyed by each entry's resId; showFrame reads it, while stop and hidden
     * ticks trim it with trimToSize(-1).
     */
    @JvmField
    val frameCache = BitmapLruCache()
    val frames = arrayListOf<FrameEntry>()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isDither = true
    }
    val frameMatrix = Matrix()

    @JvmField
    var currentBitmap: Bitmap? = null
    /**
     * run only advances frames while this resolves to a shown View, so with none set, or once it
     * is collected, the animation keeps ticking on its current frame.
     */
    var viewRef: SoftReference<View>? = null
    var onFrameChanged: ((Int) -> Unit)? = null
    var onFinished: ((Boolean) -> Unit)? = null

    @JvmField
    var resources: Resources? = null
    var coroutineScope: CoroutineScope? = null

    /**
     * Set by showFrame when it schedules the next tick and cleared by unscheduleSelf.
     */
    var running: Boolean = false
    /**
     * Whether playback should keep scheduling ticks; showFrame overwrites it with its scheduleNext
     * argument, and setVisible passes it back as scheduleNext.
     */
    var started: Boolean = false
    var frameWidth: Int = 0
    var frameHeight: Int = 0
    var frameIndex: Int = 0
    var completedRepeats: Int = 0

    // -1 repeats forever, 0 plays the frames once
    var repeatCount: Int = -1
    /**
     * loopStart and loopEnd apply only when both are zero or more; leaving either at -1 makes
     * later passes replay every frame.
     */
    var loopStart: Int = -1
    var loopEnd: Int = -1
    var flipHorizontal: Boolean = false
    var flipVertical: Boolean = false
    @JvmField
    var prefetchCount: Int = 2

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    override fun getIntrinsicWidth(): Int = frameWidth

    override fun getIntrinsicHeight(): Int = frameHeight

    override fun draw(canvas: Canvas) {
        currentBitmap?.let { frameBitmap ->
            val scaleX = if (flipHorizontal) -1f else 1f
            val scaleY = if (flipVertical) -1f else 1f
            // The pivot is the frame centre, so a flip mirrors in place: with frameWidth 100 and
            // flipHorizontal set, x 0 maps to 100 and x 100 maps to 0.
            frameMatrix.setScale(scaleX, scaleY, frameWidth / 2f, frameHeight / 2f)
            canvas.drawBitmap(frameBitmap, frameMatrix, paint)
        }
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun isRunning(): Boolean = running

    override fun start() {
        completedRepeats = 0
        frameIndex = 0
        currentBitmap = null
        started = true
        // When a tick is already scheduled, its timing is kept and only the counters reset, so
        // that tick shows frame 1 next.
        if (!running) {
            showFrame(frameIndex = FIRST_FRAME, cancelPending = false, scheduleNext = true)
        }
    }

    override fun stop() {
        started = false
        frameCache.trimToSize(-1)

        if (running) {
            unscheduleSelf(this)
        }

        try {
            // Cancelling the scope drops pending decode jobs and finish callbacks; nulling it lets
            // showFrame or run create a fresh scope on next use.
            coroutineScope?.cancel("coroutineScorpe cancel")
        } catch (throwable: Throwable) {
            // cancellation failures are ignored
        }
        coroutineScope = null
    }

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) = Unit

    override fun run() {
        val attachedView = viewRef?.get()
        if (attachedView?.isShown != true) {
            // Not visible: keep the timer alive and drop cached frames
            val currentFrame = getCurrentFrame()
            if (currentFrame != null) {
                scheduleSelf(this, SystemClock.uptimeMillis() + currentFrame.duration.toLong())
            }
            frameCache.trimToSize(-1)
            return
        }

        var nextFrameIndex = frameIndex + 1
        val singlePass = repeatCount == 0
        // After the first pass the animation may loop over the loopStart..loopEnd range only
        val loopEndBoundary = if (repeatCount == 0 || completedRepeats == 0) {
            frames.size - 1
        } else {
            if (loopStart >= 0 && loopEnd >= 0) {
                min(frames.size - 1, loopEnd)
            } else {
                frames.size - 1
            }
        }

        // Example with 6 frames, loopStart 2, loopEnd 4 and repeatCount 2: the first pass ends on
        // frame 5 (count 1), then 2..4 plays and reaching 4 makes the count 2. The next arrival at
        // 4 matches repeatCount before the increment, so that frame is shown with no further tick.
        val reachedEnd = nextFrameIndex == loopEndBoundary
        // With repeatCount -1 the counter never equals it, so playback never stops; with 0 the
        // first arrival at the last frame stops it.
        val finallyStopped = reachedEnd && repeatCount == completedRepeats
        if (reachedEnd) {
            completedRepeats++
        }

        // A single pass never wraps, because it already stopped on the boundary frame; other modes
        // step past the boundary and jump back to loopStart after the first pass, or otherwise to
        // frame 0.
        if (!singlePass && nextFrameIndex > loopEndBoundary) {
            nextFrameIndex = if (repeatCount != 0 && completedRepeats > 0 && loopStart >= 0 && loopEnd >= 0) {
                min(frames.size - 1, loopStart)
            } else {
                FIRST_FRAME
            }
        }

        showFrame(
            frameIndex = nextFrameIndex,
            cancelPending = false,
            scheduleNext = !finallyStopped
        )

        // Runs on every showing of the boundary frame; loopEnded is true only right after the
        // first full pass, when completedRepeats has just become 1.
        if (nextFrameIndex >= loopEndBoundary) {
            val loopEnded = completedRepeats == 1
            coroutineScope = coroutineScope ?: CoroutineScope(EmptyCoroutineContext + SupervisorJob())
            coroutineScope?.launch(Dispatchers.Main) {
                FrameAdvanceAction(this@AnimatedFrameDrawable, loopEnded).run()
            }
        }
    }

    /**
     * Ignores what and always posts this drawable itself through the Callback; with no Callback
     * attached, nothing is scheduled.
     */
    override fun scheduleSelf(what: Runnable, `when`: Long) {
        callback?.scheduleDrawable(this, this, `when`)
    }

    /**
     * Besides removing the pending tick, this resets frameIndex to the first frame and clears
     * running, which showFrame then sets again.
     */
    override fun unscheduleSelf(what: Runnable) {
        frameIndex = FIRST_FRAME
        running = false
        callback?.unscheduleDrawable(this, this)
    }

    override fun invalidateSelf() {
        callback?.invalidateDrawable(this)
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (visible) {
            // Hiding goes through unscheduleSelf, which clears running, so a later show restarts
            // at frame 0 and resumes ticking only if started is still set.
            if (restart || changed) {
                showFrame(
                    frameIndex = if (!restart && running && frameIndex < frames.size) frameIndex else FIRST_FRAME,
                    cancelPending = true,
                    scheduleNext = started
                )
            }
        } else {
            unscheduleSelf(this)
        }
        return changed
    }

    fun getCurrentFrame(): FrameEntry? {
        return frames.getOrNull(frameIndex)
    }

    fun showFrame(frameIndex: Int, cancelPending: Boolean, scheduleNext: Boolean) {
        // Indices past the end are ignored entirely: no callback fires and nothing is rescheduled.
        if (frameIndex >= frames.size) return

        this.frameIndex = frameIndex
        // A call with scheduleNext false, such as the final frame of the last repeat, also clears
        // started.
        started = scheduleNext

        frames.getOrNull(frameIndex)?.let { frameEntry ->
            val cachedBitmap = frameCache.get(frameEntry.resId) as Bitmap?
            if (cachedBitmap != null) {
                currentBitmap = cachedBitmap
                invalidateSelf()
            } else {
                // On a cache miss, currentBitmap is not changed here, and the decode runs on the
                // IO dispatcher in a scope shared with other decodes.
                if (coroutineScope == null) {
                    coroutineScope = CoroutineScope(EmptyCoroutineContext + SupervisorJob())
                }
                coroutineScope!!.launch(Dispatchers.IO){
                    (DecodeBitmapJob(this@AnimatedFrameDrawable,frameEntry, null) as suspend CoroutineScope.() -> Unit)(this)
                }

            }
        }

        // Removing the pending tick keeps at most one queued; because unscheduleSelf resets
        // frameIndex and running, both are set again below.
        if (cancelPending || scheduleNext) {
            unscheduleSelf(this)
        }

        if (scheduleNext) {
            this.frameIndex = frameIndex
            running = true
            val frameDuration = getCurrentFrame()
            if (frameDuration != null) {
                scheduleSelf(this, SystemClock.uptimeMillis() + frameDuration.duration)
            }
        }

        // Called for every accepted index, whether its bitmap came from the cache or a decode was
        // launched.
        onFrameChanged?.invoke(frameIndex)
    }
}
