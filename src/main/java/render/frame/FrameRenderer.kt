/*
 * Renders a colour session with OpenGL and animates its coloured cells onto the picture in
 * batches. onSizeChanged records the view size and calls loadFrame. loadFrame loads the origin
 * texture, an optional coloured mask texture and the region bitmap texture, then wires them
 * through frameScaler, then overlayRenderer, then mainRenderer. The renderPending flag is shared
 * by these methods: onDrawn retries loadFrame while the flag is false and draws the three stages
 * once it is true. The first successful draw after needsReload calls startRecorder. startRecorder
 * sizes the batches and starts advanceFrames, which reposts refreshTask until the last cell is
 * reached. signalEnd then ends the recorder's encoder input.
 */
package render.frame

import android.graphics.Bitmap
import android.os.Handler
import android.opengl.GLES20
import android.util.SparseArray
import app.color3.ColorCell
import app.color3.ColorFileCache
import app.color3.ColorSession
import app.color3.ColorType
import app.color3.SketchMode
import app.control.FrameControl
import app.dispatch.ColorViewListener
import app.gl2.GlUtils
import app.mesh.ColorMesh
import app.mosaic.ColorMeshRenderer
import app.mosaic.RenderCallback
import app.mosaic.ShadowProgram
import app.mosaic.SketchRenderer
import app.player.VideoPlayer
import app.runnables.RefreshTask
import app.thread.AppThreads
import app.thread.FileUtils
import app.thread.ThreadType as ThreadLane
import app.video.VideoRecorder

import java.io.File
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

class FrameRenderer : ColorViewListener, RenderCallback, FrameControl {

    /**
     * True only after loadFrame has wired every stage. It is cleared by size changes, release and
     * failed loads, so the next onDrawn tries loading again.
     */
    internal val renderPending = AtomicBoolean(false)
    /**
     * Shared by overlayRenderer and mainRenderer. loadFrame fills it with the session's colour map
     * and coloured cells.
     */
    private val pool = ColorMesh(11)

    internal val mainRenderer: SketchRenderer
    internal val overlayRenderer: ColorMeshRenderer
    private val frameScaler: ShadowProgram
    /**
     * All four channels are 1, so each frame is cleared to opaque white.
     */
    private val clearColor = FloatArray(4).also { Arrays.fill(it, 1f) }

    private val refreshTask = RefreshTask(this, 18)

    var frameSource: ColorSession? = null
    var listener: FrameRendererListener? = null

    var player: VideoPlayer? = null

    /**
     * Each texture name is 0 when absent or when loading failed. textureId holds the origin image,
     * textureHandle the region bitmap and maskTexture the coloured image.
     */
    private var textureId = 0
    private var frameBitmap: Bitmap? = null
    private var textureHandle: Int = 0
    private var maskTexture: Int = 0
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0
    private var hasFrame: Boolean = false

    /**
     * Marked volatile so that writes from advanceFrames and destroy are seen by other threads
     * reading it, such as the caller of signalEnd.
     */
    @Volatile
    var ended = false
        private set
    /**
     * Index of the last cell handed to overlayRenderer by advanceFrames.
     */
    private var frameIndex = 0
    /**
     * Percentage from 0 to 100 of the coloured list that advanceFrames has passed.
     */
    var progress = 0
        private set
    internal var viewWidth = 0
    internal var viewHeight = 0
    /**
     * When true, the next draw of a loaded frame clears it and calls startRecorder. onStop sets it
     * again.
     */
    internal var needsReload = true

    var frameRate = 30
    private var frameStep = 2


    init {
        mainRenderer = SketchRenderer(pool).apply {
            listener = this@FrameRenderer
            numberRenderer.listener = this@FrameRenderer
        }

        overlayRenderer = ColorMeshRenderer(pool).apply {
            listener = this@FrameRenderer
            listener2 = this@FrameRenderer
        }

        frameScaler = ShadowProgram().apply {
            listener = this@FrameRenderer
        }

        overlayRenderer.animDuration = 548
        mainRenderer.apply {
            numberRenderer.visible = false
            clearEnabled = false
            notifyListener()
            blendEnabled = true
        }
        player?.setRenderMode(0)
        player?.frameRate = frameRate
    }

    override fun requestRender() {
        player?.let { VideoPlayer.requestRender(it) }
    }

    override fun onDrawn() {
        if (frameSource != null && !renderPending.get()) {
            loadFrame()
        }
        val color = clearColor
        GLES20.glClearColor(color[0], color[1], color[2], color[3])
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_COLOR_BUFFER_BIT)
        if (frameSource != null && renderPending.get()) {
            frameScaler.draw()
            overlayRenderer.draw()
            mainRenderer.drawFrame()
            // Done only once per reload. onStop sets the flag again, so the animation can restart.
            if (needsReload) {
                needsReload = false

                startRecorder()
            }
        }
    }

    // restarts the frame animation of the renderer used for recording
    private fun startRecorder() {
        // Nothing happens without a listener. The work acts on VideoRecorder.glRenderer, which
        // need not be this instance.
        if (listener == null) return
        VideoRecorder.glRenderer?.apply {
            overlayRenderer.apply {
                clearEnabled = true
                notifyListener()
            }
            frameSource?.apply {
                // A null coloured list leaves the apply block early, so the batch state is not
                // reset.
                val size = coloredList?.toList()?.size ?: return@apply
                // The size is divided twice with integer division and then floored at 1. For 200
                // cells, 200/21=9 and 9/4=2, giving a step of 2. For 50 cells, 50/21/4 is 0, which
                // becomes 1.
                frameStep = max(size / 21 / 4, 1)
                frameIndex = 0
                ended = false
                advanceFrames()
            }
        }
    }

    /**
     * Acts only after the last batch and while a listener is set. configured is cleared before the
     * call, so end of input is signalled once per configured encoder. Exceptions from the codec
     * are ignored.
     */
    override fun signalEnd() {
        if (ended && listener != null) {
            VideoRecorder.encoderHolder?.apply {
                if (configured) {
                    configured = false
                    try {
                        codec.signalEndOfInputStream()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onStop() {
        needsReload = true
    }

    /**
     * Clearing renderPending and destroying the stages lets loadFrame rebuild them at the new view
     * size.
     */
    override fun onSizeChanged(w: Int, h: Int) {
        viewWidth = w
        viewHeight = h
        renderPending.set(false)
        frameScaler.destroy()
        overlayRenderer.destroy()
        mainRenderer.destroy()
        loadFrame()
    }

    /**
     * Zeroing the view size makes loadFrame return early until onSizeChanged supplies a new size.
     */
    override fun onRelease() {
        frameBitmap = null
        frameWidth = 0
        frameHeight = 0
        viewWidth = 0
        viewHeight = 0
        renderPending.set(false)
        frameScaler.destroy()
        overlayRenderer.destroy()
        mainRenderer.destroy()
    }

    protected fun finalize() {
        if (player?.isAlive() == true) {
            player?.quit()
        }
    }

    override fun onStart() {
    }

    fun loadFrame() {
        if (frameSource == null) return
        // Skips the work when textures are already wired, or when no positive view size is known
        // yet.
        if (renderPending.get() || viewWidth <= 0 || viewHeight <= 0) return

        val session = frameSource
        if (session != null) {
            val colorId = session.id
            // The previous textures are deleted first, so a reload does not keep old ones.
            GlUtils.deleteTextures(textureId, textureHandle, maskTexture)
            textureHandle = 0
            maskTexture = 0
            textureId = GlUtils.loadTextureFromFile(0, 30, ColorFileCache.originPath(colorId!!), false)
            // 0 means the origin texture failed to load. No frame is kept, and the listener is
            // asked to restart the encoder.
            if (textureId == 0) {
                hasFrame = false
                listener?.restartEncoder()
            } else {
                // the colored texture is only loaded when its file exists
                val coloredPath = ColorFileCache.coloredPath(colorId)
                val exists = if (!coloredPath.isNullOrEmpty()) {
                    try {
                        File(coloredPath).exists()
                    } catch (e: Throwable) {
                        false
                    }
                } else {
                    false
                }
                if (exists) {
                    // The mask is loaded only when the coloured file exists and the session is
                    // coloured by mode or by type.
                    if (session.mode == SketchMode.Colored || session.type == ColorType.Colored) {
                        maskTexture = GlUtils.loadTextureFromFile(0, 14, ColorFileCache.coloredPath(colorId), true)
                    }
                }
                val regionBitmap = FileUtils.decodeBitmap(ColorFileCache.regionPath(colorId))
                frameBitmap = regionBitmap
                if (regionBitmap != null) {
                    frameWidth = regionBitmap.width
                    frameHeight = regionBitmap.height
                    // Nearest filtering with clamped edges keeps the region colours exact.
                    textureHandle = GlUtils.loadTexture(frameBitmap, 0, GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE, false)
                }
                if (textureHandle == 0) {
                    hasFrame = false
                    listener?.restartEncoder()
                } else {
                    // A session without detail data loads the pool with an empty colour map.
                    val colorMap = session.detailData?.colorList ?: SparseArray()
                    pool.load(colorMap, session.coloredList.toList())
                    hasFrame = true
                }
            }
        }

        // Returning here leaves renderPending false, so onDrawn calls loadFrame again on its next
        // draw.
        if (!hasFrame) return

        // frameScaler works at the region bitmap's size. Its output texture is then passed to
        // mainRenderer.
        frameScaler.onOutputSizeChanged(frameWidth, frameHeight)
        frameScaler.setTextureUnit(textureHandle)
        val scaleParticle = frameScaler.texture
        if (scaleParticle == 0) {
            renderPending.set(false)
            listener?.restartEncoder()
            return
        }
        overlayRenderer.onOutputSizeChanged(frameWidth, frameHeight)
        if (maskTexture != 0) {
            overlayRenderer.setTextureIds(textureHandle, maskTexture)
        } else {
            overlayRenderer.colorType = ColorType.Normal
            overlayRenderer.setTextureIds(textureHandle)
        }

        val fillParticle = overlayRenderer.texture
        // A texture of 0 or less from the overlay stage aborts the load in the same way as a
        // scaler failure.
        if (fillParticle <= 0) {
            renderPending.set(false)
            listener?.restartEncoder()
            return
        }
        // Without a mask, the main renderer falls back to Mono.
        if (maskTexture == 0) mainRenderer.sketchType = SketchMode.Mono

        // The output is drawn at view size, while setViewSize receives the frame's own size.
        mainRenderer.onOutputSizeChanged(viewWidth, viewHeight)
        mainRenderer.setViewSize(frameWidth, frameHeight)
        if (maskTexture != 0) {
            mainRenderer.setTextureIds(scaleParticle, fillParticle, textureId, maskTexture)
        } else {
            mainRenderer.setTextureIds(scaleParticle, fillParticle, textureId)
        }
        renderPending.set(true)
    }

    /** Stops advancing frames and shuts down the player. */
    fun destroy() {
        // Marking the animation as ended and removing the pending refreshTask stops further
        // batches.
        ended = true
        progress = 0
        (AppThreads.workerHandler.value as Handler).removeCallbacks(refreshTask)
        player?.run {
            if (isAlive()) {
                stopRender()
                quit()
            }
        }
        player = null
        listener = null
    }

    /** Hands the next batch of items to the overlay renderer and schedules the following one. */
    internal fun advanceFrames() {
        val session = frameSource ?: return
        val coloredList = session.coloredList.toList()

        val newItems = ArrayList<ColorCell>()
        // Each batch starts at the last cell of the previous one. For 10 cells with a step of 2,
        // the first call adds cells 0 to 2 and sets frameIndex to 2. The next call adds cells 2 to
        // 4.
        val end = min(frameIndex + frameStep + 1, coloredList.size)
        for (i in frameIndex until end) {
            newItems.add(coloredList[i])
        }
        frameIndex = end - 1
        val total = coloredList.size - 1
        // For an empty list, end is 0, so frameIndex becomes -1 and total becomes -1. ended is
        // then true and progress is left unchanged.
        ended = frameIndex >= total

        if (newItems.isNotEmpty()) {
            overlayRenderer.addItems(newItems, true)
        }

        if (!ended) {
            (AppThreads.workerHandler.value as Handler).removeCallbacks(refreshTask)
            AppThreads.postDelayed2(ThreadLane.Background, 118L, refreshTask)
        }

        if (total > 0) {
            // With frameIndex 2 and total 9, 2/9*100 is 22.2, which truncates to 22.
            val pct = (frameIndex.toFloat() / total * 100).toInt()
            if (pct != progress) {
                progress = pct
            }
        }
    }
}
