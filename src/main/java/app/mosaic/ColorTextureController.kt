/*
 * Builds and drives a chain of GL renderers for one ColorSession. The region bitmap texture feeds
 * ShadowProgram. Its texture, ColorMeshRenderer's texture, the source texture and an optional
 * color-map texture then go to SketchRenderer and PixelCaptureRenderer. The sketch and color
 * renderers share one ColorMesh, and the renderers report back through this controller. The
 * controller requests frames on the GL view and posts start, stop, failure and bitmap-ready events
 * to the main thread as ViewTask runnables. colorData and a positive view size must be set before
 * loadSource, and reset clears ready so a later loadSource rebuilds everything.
 */
package app.mosaic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.RectF
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.core.content.ContextCompat
import com.melnelia.color.view.GLTextureView
import java.io.File
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import app.mesh.ColorMesh
import app.res.ResHelper as ScreenUtils
import r2.RenderListener
import app.thread.FileUtils
import app.color3.ColorFileCache
import app.color3.ColorSession
import app.color3.ColorType
import app.color3.IconStyle
import app.color3.ColorCount as Region
import app.color3.SketchMode
import app.gl.PixelCaptureRenderer
import app.gl2.GlUtils

class ColorTextureController(private val context: Context, val callback: GLTextureView) :
    RenderCallback, RenderListener {
    /**
     * A draw notification from any renderer asks the view for a new frame.
     */
    override fun onDrawn() {
       callback.requestRender()
    }

    /**
     * A recording overlay gets one more frame before the stop is forwarded on the main thread.
     */
    override fun stopPreview() {
        if (overlayRenderer.isRecording) {
            onDrawn()
        }
        this.handler.post(ViewTask(this, 1))
    }

    /**
     * Forwards start to listener on the main thread through ViewTask 0.
     */
    override fun notifyStart() {
        handler.post(ViewTask(this,0))
    }

    var listener: RenderListener? = null
    //Texture id
    private var sourceTexture = 0
    private var bitmapTexture = 0
    var bitmap: Bitmap? = null
    private var colorMapTexture = 0
    //Dimension
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    var viewWidth = 0
    var viewHeight = 0

    private var loaded = false
    @Volatile private var busy = false

    var colorData: ColorSession? = null
    /**
     * Set once loadSource has finished every stage; while it is true, loadSource returns at once.
     */
    private val ready = AtomicBoolean(false)

    /**
     * Main-thread handler that every ViewTask is posted to.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val queue = LinkedList<Runnable>()

    //renderers
    private val meshes = ColorMesh(11)
    val mosaicRenderer = SketchRenderer(meshes).apply {
        listener = this@ColorTextureController
        this.numberRenderer.listener = this@ColorTextureController
    }
    val colorRenderer = ColorMeshRenderer(meshes).apply {
        listener = this@ColorTextureController
        listener2 = this@ColorTextureController
    }

    val effectRenderer = ShadowProgram().apply { listener = this@ColorTextureController }
    val overlayRenderer = PixelCaptureRenderer(this)

    //color
    private val tint = FloatArray(4).apply { fill(1f) }
    private var enabled = true
    var visible = true
    var effectType : IconStyle = IconStyle.MOSAIC_BLUE

    /**
     * Clears the sizes and ready and destroys each renderer, so the next loadSource, after new
     * sizes are set, reloads every texture.
     */
    fun reset() {
        bitmapWidth = 0
        bitmapHeight = 0
        viewWidth = 0
        viewHeight = 0

        ready.set(false)

        effectRenderer.destroy()
        overlayRenderer.destroy()
        colorRenderer.destroy()
        mosaicRenderer.destroy()
    }

    fun loadSource() {
        // Nothing happens without session data, a positive view size or a session id, or when
        // loading is already done.
        val data = colorData ?: return

        if (ready.get() || viewWidth <= 0 || viewHeight <= 0) {
            return
        }

        val colorId = data.id ?: return

        // Drops textures from an earlier load before loading new ones.
        GlUtils.deleteTextures(sourceTexture,bitmapTexture,colorMapTexture)
        bitmapTexture = 0
        colorMapTexture = 0

        sourceTexture = GlUtils.loadTextureFromFile(
            0,
            30,
            ColorFileCache.originPath(colorId),
            false)

        // A source that fails to load posts ViewTask 2, which reports a load failure to the view's
        // listener.
        if (sourceTexture == 0) {
            loaded = false
            handler.post(ViewTask(this,2))
        } else {
            // True only when the colored file exists; any error while checking leaves it false.
            var origin = false

            val path = ColorFileCache.coloredPath(colorId)
            try {
                if (path != null && path.isNotEmpty()) {
                    val file = File(path)
                    origin = file.exists()
                }
            } catch (t: Throwable) {
                // an unreadable path counts as missing
            }

            // A color map is loaded only for colored sessions whose colored file exists; otherwise
            // it stays 0 and later stages take the paths without it.
            if (origin && (data.mode == SketchMode.Colored || data.type == ColorType.Colored)) {
                colorMapTexture = GlUtils.loadTextureFromFile(
                    0, 14,
                    ColorFileCache.coloredPath(colorId), true
                )
            }

            bitmap = FileUtils.decodeBitmap(ColorFileCache.regionPath(colorId))

            if (bitmap != null) {
                bitmapWidth = bitmap!!.width
                bitmapHeight = bitmap!!.height

                // Nearest filtering and edge clamping make each sample one texel's exact value,
                // with no mixing of neighbouring pixels.
                bitmapTexture = GlUtils.loadTexture(
                    bitmap!!,
                    0,
                    GLES20.GL_NEAREST,
                    GLES20.GL_CLAMP_TO_EDGE,
                    false
                )
            }

            if (bitmapTexture == 0) {
                loaded = false
                handler.post(ViewTask(this,2))
            } else {
                // Without detail data the mesh gets an empty region list; ViewTask 3 then hands
                // the bitmap to the view.
                val detail = data.detailData
                val colorList = detail?.colorList ?: SparseArray<Region>()
                val coloredList = data.coloredList.toList()

                meshes.load(colorList, coloredList)
                handler.post(ViewTask(this,3))
                loaded = true
            }
        }

        if (!loaded) {
            return
        }

        // Effect
        effectRenderer.onOutputSizeChanged(bitmapWidth, bitmapHeight)
        effectRenderer.setTextureUnit(bitmapTexture)

        val effectTexture = effectRenderer.texture

        if (effectTexture == 0) {
            ready.set(false)
            handler.post(ViewTask(this,2))
            return
        }

        //Color map
        colorRenderer.onOutputSizeChanged(bitmapWidth, bitmapHeight)

        if (colorMapTexture != 0) {
            colorRenderer.setTextureIds(bitmapTexture,colorMapTexture)
        } else {
            // Without a color map the color renderer is forced to the normal type, which sets its
            // colorType uniform to 1.
            colorRenderer.colorType = ColorType.Normal
            colorRenderer.setTextureIds(bitmapTexture)
        }

        val colorResult = colorRenderer.texture

        if (colorResult <= 0) {
            ready.set(false)
            handler.post(ViewTask(this,2))
            return
        }

        //Mosaic
        val isColors = colorMapTexture != 0

        mosaicRenderer.apply {
            if (!isColors) {
                sketchType = SketchMode.Mono
                this@ColorTextureController.overlayRenderer.colorMode = sketchType
            }
            // The sketch renderer gets the view size as its output size and the bitmap size
            // through setViewSize.
            onOutputSizeChanged(viewWidth, viewHeight)
            setViewSize(bitmapWidth, bitmapHeight)
            
            if (colorMapTexture != 0) {
                setTextureIds(effectTexture, colorResult, sourceTexture, colorMapTexture)

                this@ColorTextureController.overlayRenderer.setTextureIds(colorResult, sourceTexture, colorMapTexture)
            } else {
                setTextureIds(effectTexture, colorResult, sourceTexture)

                this@ColorTextureController.overlayRenderer.setTextureIds(colorResult, sourceTexture)
            }
        }
        // ready is set only after every stage has produced a texture.
        ready.set(true)
    }

    /**
     * Ordinals 0 and 1 put the effect in shadow mode with an image resource that is uploaded on
     * the next draw. Ordinals 2 and 3 use a solid color from the resource, and other ordinals
     * change nothing. For 0 to 3 resId must not be null, and a frame is requested in every case.
     */
    fun applyEffect() {
        val ordinal = effectType.ordinal
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2 || ordinal == 3) {
                val colorRes = effectType.resId!!
                val color = ContextCompat.getColor(context, colorRes)
                effectRenderer.shadowMode = false
                GlUtils.putColor(effectRenderer.shadowColor, color)
                effectRenderer.notifyListener()
            }
        } else {
            val imageRes = effectType.resId!!
            effectRenderer.shadowMode = true
            effectRenderer.loaded.set(false)
            effectRenderer.source = imageRes
            effectRenderer.runOnDraw { effectRenderer.uploadTexture() }
        }

        onDrawn()
    }

    companion object {
        // Maps a view point to a pixel of the region bitmap; (-1, -1) when outside the picture.
        @JvmStatic
        fun getViewSize(controller: ColorTextureController, x: Float, y: Float): Point {
            val renderer = controller.mosaicRenderer
            val result = Point(-1, -1)
            // Before the renderer is initialized the result stays (-1, -1).
            if (renderer.initialized) {
                val rect = renderer.viewState.viewportRect

                val viewResult = RectF(rect)
                // The picture rect grows by 20 dp on each side: at density 2 the margin is -(40 +
                // 0.5) truncated to -40, and a negative inset enlarges the rect.
                val margin = -(20.0f * ScreenUtils.density + 0.5f).toInt().toFloat()
                viewResult.inset(margin, margin)

                if (viewResult.contains(x, y)) {
                    // The offset is scaled to textureUnit by textureTarget pixels and rounded:
                    // with rect left 100, width 400 and textureUnit 200, x 300 gives 0.5 * 200 +
                    // 0.5 = 100.5, so 100. Points in the margin clamp to the edge pixel.
                    result.x = ((x - rect.left) / rect.width() * renderer.textureUnit + 0.5f).toInt()
                    result.y = ((y - rect.top) / rect.height() * renderer.textureTarget + 0.5f).toInt()
                    if (result.x < 0) {
                        result.x = 0
                    } else if (result.x >= renderer.textureUnit) {
                        result.x = renderer.textureUnit - 1
                    }
                    if (result.y < 0) {
                        result.y = 0
                    } else if (result.y >= renderer.textureTarget) {
                        result.y = renderer.textureTarget - 1
                    }
                }
            }
            return result
        }
    }

}
