/*
 * Draws and edits one painting session on one of two paths, chosen when the view is built. If
 * ColorTextureController can be made, refresh only asks the GL renderers for a frame and
 * onDrawFrame does the drawing. Otherwise refresh composes fill, highlight and line-art bitmaps on
 * the TextureView's canvas (the Canvas path). bindSession decodes the picture on a shared
 * background thread and applies it on the main thread, but only if the session is still current.
 * Taps and long presses are mapped through zoomController to image points and searched on that
 * same thread. drawnCount and replayCount together decide how many fills are shown.
 */
package com.melnelia.color.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.content.ContextCompat
import app.color3.ColorCell
import app.color3.ColorFileCache
import app.color3.ColorSession
import app.color3.IconStyle
import app.colorview.ReplayListener
import app.dispatch.ActionFunction
import app.dispatch.ColorViewHandler
import app.dispatch.FloodFillFunction
import app.gl2.GlUtils
import app.mesh.ColorMesh
import app.mosaic.ColorTextureController
import app.thread.FileUtils
import callbacks.LifecycleCallbacks
import java.util.concurrent.Executors
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import r2.RenderListener
import updater.ColorUpdater

/**
 * The painting canvas. A tap looks for an unfilled region of the selected colour near the finger, a
 * long press for a region of a colour still to paint; what is found goes to [listener]. Pinch and
 * drag zoom and pan. The picture is drawn with the OpenGL renderers of app.mosaic where their
 * shaders can be read; otherwise on a Canvas: the fills, the numbers and the highlight of the
 * selected colour under the line art.
 */
class ColorView(context: Context) : GLTextureView(context), GLSurfaceView.Renderer, RenderListener {
    /**
     * Receives load results and gesture events; the calls made from this class come from the main
     * thread.
     */
    var listener: LifecycleCallbacks? = null
    /**
     * The session last passed to bindSession; a decode that finishes after a newer bind is checked
     * against it and dropped.
     */
    var paintData: ColorSession? = null
        private set
    /**
     * Each pixel encodes a region: red is the group key, green*256+blue is the region id, and 0
     * means no region.
     */
    var regionBitmap: Bitmap? = null
    /**
     * While true, frameTick keeps rescheduling but skips updates and redraws.
     */
    @JvmField var paused = false
    /**
     * Set by setReplayData and cleared by finishPlayback; frameTick stops rescheduling once it is
     * false.
     */
    @JvmField var autoUpdate = false
    @JvmField var colorUpdater: ColorUpdater? = null
    /**
     * Region boxes and the entries not yet filled. paintRegion removes an entry once its region is
     * painted, so only unfilled regions get numbers.
     */
    val regionStore = ColorMesh(11)
    val zoomController = ZoomController(this)

    /** The OpenGL renderers, or null where they can't be built (their shaders are unreadable). */
    val colorController: ColorTextureController? = runCatching { ColorTextureController(context, this) }.getOrNull()

    private var originBitmap: Bitmap? = null
    private var fillBitmap: Bitmap? = null
    private var shadowBitmap: Bitmap? = null
    /**
     * How many coloredList cells are already painted into fillBitmap; reset to 0 on bind and
     * whenever fillBitmap is cleared.
     */
    private var drawnCount = 0
    /**
     * -1 shows every fill; 0 or more caps the number of fills shown during a replay.
     */
    private var replayCount = -1
    private var animListener: r2.LifecycleCallbacks? = null
    private var replayListener: ReplayListener? = null
    private var backgroundColor = Color.WHITE
    /**
     * Stays -1 until a group is chosen; no red channel equals -1, so nothing is highlighted before
     * then.
     */
    private var currentGroup = -1
    private var labelsVisible = true
    private var shadowVisible = true
    private var shadowType = IconStyle.MOSAIC_BLUE
    /**
     * Sets the frameTick pace and the replay step; setFrameRate keeps it at least 1.
     */
    private var frameRate = 60
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * MULTIPLY darkens the layers below by the line art, so white areas of the line art leave the
     * fills unchanged.
     */
    private val linePaint = Paint(Paint.FILTER_BITMAP_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textAlign = Paint.Align.CENTER }

    /**
     * Single taps are confirmed only after the double-tap timeout, so each tap arrives with a
     * short delay.
     */
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            tap(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) = longPress(e.x, e.y)

        // The distances are the previous position minus the current one, so they are negated to
        // pan with the finger.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            zoomController.pan(-distanceX, -distanceY)
            refresh()
            return true
        }
    })

    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomController.scale(detector.scaleFactor, detector.focusX, detector.focusY)
            // Reports whether the zoom is beyond 1x, read after the scale has been applied.
            listener?.onScaleChanged(zoomController.transform.getMatrixScaleX() > 1f)
            refresh()
            return true
        }
    })

    /**
     * The view is its own renderer, and it becomes the controller's listener so the controller's
     * render callbacks reach it.
     */
    init {
        renderer = this
        frameCallback = ColorViewHandler(this)
        colorController?.listener = this
    }

    /** Shows [session]: its picture is loaded off the main thread, then its fills are drawn. */
    fun bindSession(session: ColorSession?, dirty: Boolean) {
        paintData = session
        // A null session is stored and nothing else happens; the previous bitmaps stay set.
        val id = session?.id ?: return
        // GL path: the controller is reset and given the new data, and loadSource then runs on the
        // GL thread through queueEvent.
        colorController?.let {
            it.reset()
            it.colorData = session
            it.colorRenderer.setData(session, dirty)
            queueEvent { it.loadSource() }
        }
        // Decoding runs on the shared single-thread executor, so binds decode in order and never
        // in parallel.
        executor.execute {
            val origin = FileUtils.decodeBitmap(ColorFileCache.originPath(id))
            val region = FileUtils.decodeBitmap(ColorFileCache.regionPath(id))
            post {
                // Compared by identity, so rebinding the same session object still applies its
                // decode.
                if (paintData !== session) return@post
                if (origin == null || region == null) {
                    listener?.onLoadFailed()
                    return@post
                }
                originBitmap = origin
                regionBitmap = region
                // A fresh transparent fill layer the size of the region map; with drawnCount at 0,
                // the next syncFills repaints every filled cell.
                fillBitmap = Bitmap.createBitmap(region.width, region.height, Bitmap.Config.ARGB_8888)
                drawnCount = 0
                // Loaded with the colour list and no filled ids; syncFills removes the filled
                // regions' entries as it paints them.
                session.detailData?.let { regionStore.load(it.colorList, emptyList()) }
                // Uses the view's current size; onSizeChanged sets the sizes again when layout
                // changes it.
                zoomController.setSizes(width, height, region.width, region.height)
                updateShadow()
                refresh()
                listener?.onLoadSuccess()
            }
        }
    }

    /** Replays [session]'s fills from an empty picture, a few regions a frame. */
    fun setReplayData(session: ColorSession?) {
        // Set to 0 before binding, so the first Canvas draws show no fills.
        replayCount = 0
        bindSession(session, false)
        colorUpdater = object : ColorUpdater {
            override fun update() {
                val total = paintData?.coloredList?.size ?: 0
                // Each tick adds 1 plus total/(frameRate*5), so no replay needs more than about
                // 5*frameRate ticks. Example: 900 cells at 60 fps add 4 per tick and take 225
                // ticks.
                replayCount = (replayCount + 1 + total / (frameRate * 5)).coerceAtMost(total)
                replayListener?.onReplayProgress(replayCount, total)
                // finishPlayback(true) then sets replayCount to -1, which shows every fill and
                // stops frameTick.
                if (replayCount >= total) finishPlayback(true)
            }
        }
        autoUpdate = true
        // frameTick runs update and refresh each frame until autoUpdate turns false.
        postOnAnimation(frameTick)
    }

    fun setReplayListener(listener: ReplayListener?) {
        replayListener = listener
    }

    fun setFrameRate(fps: Int) {
        // Kept at least 1 so that 1000L / frameRate and the replay step never divide by zero.
        frameRate = fps.coerceAtLeast(1)
    }

    /** Ends a running replay; with [skipToEnd] every remaining fill is shown at once. */
    fun finishPlayback(skipToEnd: Boolean) {
        // Read before it is cleared, so onReplayEnd fires only when a replay was running.
        val replaying = autoUpdate
        autoUpdate = false
        // Without skipToEnd, the replay freezes at its current count.
        if (skipToEnd) replayCount = -1
        refresh()
        if (replaying) replayListener?.onReplayEnd()
    }

    fun setCategoryId(id: String?) {
        colorController?.overlayRenderer?.recordingPath = id
    }

    fun setRenderBackgroundColor(color: Int) {
        backgroundColor = color
        // The GL clear colour is written into the renderer's own array; the Canvas path reads
        // backgroundColor instead.
        colorController?.let { GlUtils.putColor(it.mosaicRenderer.clearColor, color) }
        refresh()
    }

    fun setShadowType(type: IconStyle) {
        shadowType = type
        colorController?.let {
            it.effectType = type
            // applyEffect runs on the GL thread through queueEvent; the Canvas highlight is
            // rebuilt below on both paths.
            queueEvent { it.applyEffect() }
        }
        updateShadow()
        refresh()
    }

    /** Highlights the unfilled regions of the group with key [groupIndex]. */
    fun setCurColorGroup(groupIndex: Int) {
        currentGroup = groupIndex
        // The GL effect renderer takes the group key as a float.
        colorController?.effectRenderer?.curGroup = groupIndex.toFloat()
        updateShadow()
        refresh()
    }

    fun showLabels(show: Boolean = true) {
        labelsVisible = show
        // On the GL path, the labels are the mosaic renderer's mask.
        colorController?.mosaicRenderer?.isMaskVisible = show
        refresh()
    }

    fun showShadow(show: Boolean) {
        shadowVisible = show
        // Only the Canvas path reads this flag; the GL renderers get no call here.
        refresh()
    }

    /** [listener] is called once when the running fill animation has ended. */
    fun setColorAnimListener(listener: r2.LifecycleCallbacks?) {
        animListener = listener
    }

    /** Draws again: the GL renderers are asked for a frame, or the Canvas picture is redrawn. */
    fun refresh() {
        // On the Canvas path this draws on the calling thread. Before the surface exists,
        // lockCanvas returns null and nothing is drawn, but syncFills has already run.
        val controller = colorController
        if (controller != null) {
            controller.onDrawn()
            return
        }
        syncFills()
        val canvas = lockCanvas() ?: return
        try {
            drawPicture(canvas)
        } finally {
            // Posting in finally releases the canvas even if drawing throws.
            unlockCanvasAndPost(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Begin and end are reported for every touch, including taps and pinches.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> listener?.onGestureBegin()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onGestureEnd()
        }
        scaler.onTouchEvent(event)
        // While a pinch runs, taps, long presses and scrolls are not detected.
        if (!scaler.isInProgress) gestures.onTouchEvent(event)
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before any picture is loaded, only a redraw happens.
        regionBitmap?.let { zoomController.setSizes(w, h, it.width, it.height) }
        refresh()
    }

    private fun tap(x: Float, y: Float) {
        val session = paintData
        val bitmap = regionBitmap
        val group = session?.currentColor
        // An x below 0 from toImagePoint is treated as a miss.
        val seed = zoomController.toImagePoint(x, y)
        // A miss, or any missing piece, reports a plain canvas tap instead of filling.
        if (session == null || bitmap == null || group == null || seed.x < 0) {
            listener?.onCanvasTap()
            return
        }
        // The fill gets the zoom and the filled region ids. It runs on the decode executor, after
        // any pending decode.
        val filled = session.coloredList.map { it.regionId() }
        val fill = FloodFillFunction(seed, group.groupIndex, zoomController.transform.getMatrixScaleX(), filled, bitmap, this)
        executor.execute { fill() }
    }

    private fun longPress(x: Float, y: Float) {
        // Ignored when no session is bound; a null regionBitmap is passed on as it is.
        val session = paintData ?: return
        val seed = zoomController.toImagePoint(x, y)
        if (seed.x < 0) return
        // The entries are cloned so the search on the executor reads a snapshot while paintRegion
        // removes entries on the main thread.
        val find = ActionFunction(seed, regionBitmap, regionStore.entries.clone(), this, 0)
        executor.execute { find() }
    }

    // Paints into fillBitmap the cells added to the session since the last call, or during a
    // replay those up to replayCount; a replay restart clears what was painted.
    private fun syncFills() {
        val session = paintData ?: return
        val region = regionBitmap ?: return
        val fills = fillBitmap ?: return
        // Copied so the loop works on a fixed list even if coloredList grows meanwhile.
        val cells = session.coloredList.toList()
        // Example: replayCount 40 with 100 cells paints up to 40; -1 paints all 100.
        val limit = if (replayCount >= 0) replayCount.coerceAtMost(cells.size) else cells.size
        // Fewer fills to show than are already painted, as when a replay restarts, means clearing
        // the layer and repainting from the start.
        if (limit < drawnCount) {
            fills.eraseColor(Color.TRANSPARENT)
            drawnCount = 0
        }
        for (i in drawnCount until limit) paintRegion(cells[i], region, fills)
        // The highlight is rebuilt only when new cells were painted, so that filled regions stop
        // being marked.
        if (limit > drawnCount) updateShadow()
        drawnCount = limit
    }

    private fun paintRegion(cell: ColorCell, region: Bitmap, fills: Bitmap) {
        val box = regionStore.regions.get(cell.regionId())
        // The region box is inclusive, hence the +1 on right and bottom; an unknown id scans the
        // whole picture.
        val bounds = if (box != null) Rect(box.left, box.top, box.right + 1, box.bottom + 1) else Rect(0, 0, region.width, region.height)
        // intersect clips the box to the bitmap and returns false when they do not overlap.
        if (!bounds.intersect(0, 0, region.width, region.height)) return
        val w = bounds.width()
        val pixels = IntArray(w * bounds.height())
        region.getPixels(pixels, 0, w, bounds.left, bounds.top, w, bounds.height())
        val out = IntArray(pixels.size)
        fills.getPixels(out, 0, w, bounds.left, bounds.top, w, bounds.height())
        for (i in pixels.indices) {
            val p = pixels[i]
            // Example: a pixel with green 1 and blue 4 belongs to region 260. Alpha is forced to
            // opaque so the cell colour shows fully.
            if (p != 0 && Color.green(p) * 256 + Color.blue(p) == cell.regionId()) out[i] = cell.color() or 0xFF000000.toInt()
        }
        fills.setPixels(out, 0, w, bounds.left, bounds.top, w, bounds.height())
        // Removing the entry drops the region's number from the Canvas labels.
        regionStore.entries.remove(cell.regionId())
    }

    // Marks the unfilled pixels of the current group with the highlight style's colour.
    private fun updateShadow() {
        val region = regionBitmap ?: return
        val session = paintData ?: return
        // Only the two colour styles read a colour resource; every other style uses a fixed ARGB
        // value.
        val color = if (shadowType == IconStyle.COLOR_BLUR || shadowType == IconStyle.COLOR_GREY) {
            ContextCompat.getColor(context, shadowType.resId!!)
        } else {
            0x805078B4.toInt()
        }
        // A full-picture pass on the calling thread, repeated on every group, style or fill
        // change.
        val pixels = IntArray(region.width * region.height)
        region.getPixels(pixels, 0, region.width, 0, 0, region.width, region.height)
        for (i in pixels.indices) {
            val p = pixels[i]
            // A pixel is marked only if it is a region of the current group whose colour the
            // session has not yet coloured; every other pixel becomes transparent.
            pixels[i] = if (p != 0 && Color.red(p) == currentGroup && !session.isColorColored(p)) color else 0
        }
        // Each call makes a new bitmap and drops the previous one.
        shadowBitmap = Bitmap.createBitmap(pixels, region.width, region.height, Bitmap.Config.ARGB_8888)
    }

    private fun drawPicture(canvas: Canvas) {
        // Layers in order: background, fills, highlight, line art multiplied over them, then the
        // numbers.
        canvas.drawColor(backgroundColor)
        val rect = RectF(zoomController.transform.viewportRect)
        fillBitmap?.let { canvas.drawBitmap(it, null, rect, paint) }
        if (shadowVisible) shadowBitmap?.let { canvas.drawBitmap(it, null, rect, paint) }
        originBitmap?.let { canvas.drawBitmap(it, null, rect, linePaint) }
        val region = regionBitmap ?: return
        if (!labelsVisible) return
        // Scale from image pixels to view pixels, taken from the viewport width.
        val ratio = rect.width() / region.width
        val groups = paintData?.detailData?.groupList ?: return
        for (i in 0 until regionStore.entries.size()) {
            val r = regionStore.entries.valueAt(i)
            // The number shown is the group holding the region.
            val group = (0 until groups.size()).map { groups.valueAt(it) }.firstOrNull { r.id in it.regionList } ?: continue
            // The text size is a quarter of the region's smaller on-screen side. Example: a
            // 40-pixel side at ratio 2 gives 20; below 8 the number is skipped.
            textPaint.textSize = minOf(r.right - r.left, r.bottom - r.top) * ratio * 0.25f
            if (textPaint.textSize < 8f) continue
            // Adding a third of the text size lowers the baseline so the digits sit roughly
            // centred.
            canvas.drawText(group.groupIndex.toString(), rect.left + r.centerX * ratio, rect.top + r.centerY * ratio + textPaint.textSize / 3, textPaint)
        }
    }

    private val frameTick: Runnable = object : Runnable {
        override fun run() {
            // Returning without reposting ends the loop.
            if (!autoUpdate) return
            if (!paused) {
                colorUpdater?.update()
                refresh()
            }
            // Example: 60 fps gives 16 ms between ticks.
            postOnAnimationDelayed(this, 1000L / frameRate)
        }
    }

    override fun notifyStart() {
        // Renders continuously until stopPreview switches back to on-demand rendering.
        renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        requestRender()
    }

    override fun stopPreview() {
        renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        // The fill-animation listener hears the end here.
        animListener?.onCallback()
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {}

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // Gives the controller the new surface size and reloads its source for it.
        val controller = colorController ?: return
        controller.viewWidth = width
        controller.viewHeight = height
        controller.loadSource()
    }

    override fun onDrawFrame(gl: GL10?) {
        val controller = colorController ?: return
        val viewState = controller.mosaicRenderer.viewState
        // Locked on the translation object, so another thread holding the same lock never sees the
        // copy and the matrix update half done.
        synchronized(viewState.translation) {
            viewState.translation.set(zoomController.transform.translation)
            viewState.updateMatrices()
        }
        // Draw order: effect, colour layer, then the mosaic frame.
        controller.effectRenderer.draw()
        controller.colorRenderer.draw()
        controller.mosaicRenderer.drawFrame()
    }

    companion object {
        /**
         * One daemon thread for all ColorViews: decodes, flood fills and region lookups run one at
         * a time, and being a daemon it does not hold up JVM exit.
         */
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "ColorView").apply { isDaemon = true } }
    }
}
