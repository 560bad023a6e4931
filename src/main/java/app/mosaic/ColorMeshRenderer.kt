/*
 * Draws the colored regions of a ColorMesh as one textured quad per queued ColorCell. Each quad
 * carries per-vertex group colors, fill colors and animation values. addItems and setData queue
 * items under a lock on pendingItems and mark the renderer dirty. draw packs everything queued
 * into one VertexData batch, findAttributeLocations joins all live batches into direct float
 * buffers bound as vertex attributes, and batches are dropped once their animation time runs out.
 * While work remains, draw keeps calling notifyListener so more frames follow, and when none
 * remains it reports stop through listener2.
 */
package app.mosaic

import android.graphics.Color
import android.opengl.GLES20
import android.util.SparseArray
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min
import app.mesh.ColorMesh
import r2.RenderListener
import app.thread.AppThreads
import app.color3.ColorCell
import app.color3.ColorSession
import app.color3.ColorType
import app.color3.ColorCount as Region
import app.gl2.GlUtils

class ColorMeshRenderer(val colorMesh: ColorMesh) :
    TextureFramebufferFilter() {
    override fun draw() {
       if (dirty) {
           synchronized(pendingItems) {
               if (pendingItems.isNotEmpty()) {
                   val pendingSize = pendingItems.size
                   // Each item becomes one quad of four vertices. The color and animation arrays
                   // hold 4 floats per vertex (16 per item), and the position and texture arrays
                   // hold 2 (8 per item), so 3 items need 48 and 24 floats.
                   val groupColors = FloatArray(pendingSize * 4 * 4)
                   val colors = FloatArray(pendingSize * 4 * 4)
                   val positions = FloatArray(pendingSize * 2 * 4)
                   val textureCoords = FloatArray(pendingSize * 2 * 4)
                   val animValues = FloatArray(pendingSize * 4 * 4)

                   var hasAnimating = false

                   // Ends up as the time of the last item that has a region, or -1 when that item
                   // is not animated; it is stored with the batch and later decides when the batch
                   // expires.
                   var timeLeft = -1f

                   for (i in pendingItems.indices) {
                       val pendingInfo = pendingItems[i]

                       if (!hasAnimating && pendingInfo.anim) hasAnimating = true

                       val colorInfo = pendingInfo.coloredInfo

                       // meshData is read with !!, so setData must run before any item is drawn.
                       val colorSession = meshData!!
                       val color = colorSession.colorById.get(colorInfo.color())
                       // A color id missing from colorById gives group index 0.
                       val colorIndex = color?.groupIndex ?: 0

                       val groupColor = colorInfo.regionId()
                       // The region id is split over green and blue: id 700 gives green 700 / 256
                       // = 2 and blue 700 % 256 = 188, so ids from 0 to 65535 fit, while red
                       // carries the group index.
                       val groupArgb = Color.argb(255, colorIndex, groupColor / 256, groupColor % 256)
                       // An item whose region is not in the mesh leaves all-zero entries in every
                       // array but still counts in the batch size.
                       val region = (colorMesh.regions as SparseArray<*>).get(colorInfo.regionId()) as Region?

                       if (region != null) {
                           // Start of this item's 8 floats in the position and texture arrays.
                           val vertexIndex = i * 8
                           // With width 101, textureWidth is 100, so a region from left 10 to
                           // right 20 maps to 9.5 / 100 = 0.095 and 20.5 / 100 = 0.205; the half
                           // pixel on each side covers the edge pixels fully.
                           val textureWidth = width - 1f
                           val textureHeight = height - 1f

                           // Quad corners: left/bottom, right/bottom, left/top, right/top
                           val left = (region.left - 0.5f) / textureWidth
                           val right = (region.right + 0.5f) / textureWidth
                           val top = (region.top - 0.5f) / textureHeight
                           val bottom = (region.bottom + 0.5f) / textureHeight

                           textureCoords[vertexIndex] = left
                           textureCoords[vertexIndex + 1] = bottom
                           textureCoords[vertexIndex + 2] = right
                           textureCoords[vertexIndex + 3] = bottom
                           textureCoords[vertexIndex + 4] = left
                           textureCoords[vertexIndex + 5] = top
                           textureCoords[vertexIndex + 6] = right
                           textureCoords[vertexIndex + 7] = top

                           // Maps texture space 0..1 onto clip space -1..1, so the quad covers the
                           // region's own texels in the output: 0.095 becomes -0.81 and 0.205
                           // becomes -0.59.
                           val pxLeft = left * 2.0f - 1f
                           val pyBottom = bottom * 2.0f - 1f
                           val pxRight = right * 2.0f - 1f
                           val pyTop = top * 2.0f - 1f

                           positions[vertexIndex] = pxLeft
                           positions[vertexIndex + 1] = pyBottom
                           positions[vertexIndex + 2] = pxRight
                           positions[vertexIndex + 3] = pyBottom
                           positions[vertexIndex + 4] = pxLeft
                           positions[vertexIndex + 5] = pyTop
                           positions[vertexIndex + 6] = pxRight
                           positions[vertexIndex + 7] = pyTop

                           // Both calls write into this item's 16-float slot, one with the encoded
                           // group color and one with the cell's own color.
                           GlUtils.fillColorVertices(groupArgb, i * 16, groupColors)
                           GlUtils.fillColorVertices(colorInfo.color(), i * 16, colors)

                           // The animation origin is the cell's point when its coordinate is
                           // positive, otherwise the region center, normalized like the texture
                           // coordinates; x and y are chosen independently.
                           val animX = if (colorInfo.pointX() > 0) {
                               colorInfo.pointX() / textureWidth
                           } else {
                               region.centerX / textureWidth
                           }

                           val animY = if (colorInfo.pointY() > 0) {
                               colorInfo.pointY() / textureHeight
                           } else {
                               region.centerY / textureHeight
                           }
                           val fx3 = abs(region.right - region.left).toDouble()
                           val fy3 = abs(region.bottom - region.top).toDouble()
                           val fz3 = hypot(fx3, fy3).toFloat()
                           // Animation length scales with the region's diagonal over the shorter
                           // output side: a 30 by 40 region has diagonal 50, and on a 200 by 100
                           // output that gives 50 / 100 = 0.5.
                           val timeDuration = fz3 / min(width, height)

                           // Seconds since startTime for animated items, -1 for the rest.
                           val itemTime = if (pendingInfo.anim) abs(System.currentTimeMillis() - startTime).toFloat() / 1000 else -1f
                           timeLeft = itemTime

                           GlUtils.fillQuadVertices(animX, animY, timeDuration, itemTime, animValues, i * 16)
                       }
                   }

                   val batch = VertexData(
                       pendingSize,
                       groupColors,
                       colors,
                       positions,
                       textureCoords,
                       animValues,
                       timeLeft
                   )

                   // Tells findAttributeLocations to rebuild the joined buffers from all batches.
                   needsUpload = true

                   batches.add(batch)

                   pendingItems.clear()
               }
           }

           // The base draw runs only while a batch exists; anything queued has already become a
           // batch above.
           if (batches.isNotEmpty()) {
               super.draw()
           }

           dirty = false

           val iterator = batches.iterator()
           while (iterator.hasNext()) {
               val item = iterator.next()

               // elapsedTime is normally set in findAttributeLocations; while it is not yet
               // positive it is computed here from startTime.
               if (elapsedTime <= 0.0f) {
                   val diff = System.currentTimeMillis() - startTime
                   elapsedTime = abs(diff).toFloat() / 1000
               }

               // lineWidth is read as the batch's start time in seconds. A batch goes when that
               // time is zero or negative, as for non-animated items, or once animDuration has
               // passed since it, 0.55 s with the default 550.
               val dt = abs(elapsedTime - item.lineWidth)

               if (item.lineWidth <= 0 || dt >= (animDuration / 1000f)) {
                   needsUpload = true
                   iterator.remove()
               }
           }

           // With nothing left, the frame callback is taken off the UI thread and listener2 is
           // told to stop.
           if (!hasWork()) {
               AppThreads.removeFromUi(frameCallback)
               updateRenderState(false)
           }
       }

       // notifyListener marks the renderer dirty again, so each draw with work left leads to
       // another pass.
       if (hasWork()) {
           notifyListener()
       }
   }

    /**
     * Runs draw; draw removes it from the UI thread once no work remains.
     */
    val frameCallback = Runnable { draw() }

    init {
        textureUnitBase = 33987
        clearEnabled = true
        activeTextureUnit = 33986
        blendEnabled = true
        blendSrc = 1
        blendDst = 771
        GlUtils.putColor(clearColor, 0)
        loadVertexShader("render/color_vert.glsl")
        loadFragmentShader("render/color_frag.glsl")
    }

    /**
     * The buffers are rewound, not released. With dirty reset, draw does no batch work until
     * notifyListener runs again.
     */
    override fun onDestroyed() {
        clearEnabled = true
        dirty = false
        groupBuffer?.clear()
        colorBuffer?.clear()
        animValuesBuffer?.clear()
    }

    override fun onAfterDraw() {
        // Clearing stays off after a draw until onDestroyed turns it back on.
        clearEnabled = false

        // Disables the three extra attribute arrays that findAttributeLocations enables.
        GLES20.glDisableVertexAttribArray(colorAttrib)
        GLES20.glDisableVertexAttribArray(groupAttrib)
        GLES20.glDisableVertexAttribArray(animAttrib)
    }

    /**
     * Every notification also marks the renderer dirty, so the next draw processes queued items
     * and batches.
     */
    override fun notifyListener() {
        dirty = true
        super.notifyListener()
    }

    override fun findAttributeLocations() {
        super.findAttributeLocations()

        val timeNow = System.currentTimeMillis() - startTime
        elapsedTime = abs(timeNow).toFloat() / 1000

        // The colorType uniform is 1 when the key matches "normal" regardless of case, and 2 for
        // any other type.
        setIntUniform(
            "colorType", if (!colorType.key.equals("normal", ignoreCase = true)) {
                2
            } else {
                1
            }
        )

        setFloatUniform("animTime", animDuration / 1000f)
        setFloatUniform("nowTime", elapsedTime)

        // Buffers are rebuilt only after batches changed, either from a new batch in draw or from
        // an expired one being removed.
        if (needsUpload) {
            needsUpload = false

            val positions = ArrayList<FloatArray>()
            val textures = ArrayList<FloatArray>()
            val groupColors = ArrayList<FloatArray>()
            val colors = ArrayList<FloatArray>()
            val animValues = ArrayList<FloatArray>()

            var vertexTotal = 0

            for (item in batches) {
                // Item counts add up and each item is four vertices, so 3 batches of 10 items give
                // 120 vertices.
                vertexTotal += item.regionId
                positions.add(item.vertexArray)
                textures.add(item.textureArray)
                groupColors.add(item.regionColorArray)
                colors.add(item.filledColorArray)
                animValues.add(item.animArray)
            }

            // All five lists are filled in the same batch order, so vertex k in every buffer
            // belongs to the same quad.
            vertexBuffer = positions.toFloatBuffer()
            texCoordBuffer = textures.toFloatBuffer()

            groupBuffer = groupColors.toFloatBuffer()
            colorBuffer = colors.toFloatBuffer()
            animValuesBuffer = animValues.toFloatBuffer()

            vertexCount = vertexTotal * 4
        }

        //region_color
        groupAttrib = GLES20.glGetAttribLocation(program, "aGroupColor")
        // Each attribute buffer is rewound before binding; the 4 * 4 byte stride is one vec4 of
        // floats per vertex.
        val gBuffer = groupBuffer
        if (gBuffer != null) {
            gBuffer.position(0)
            GLES20.glEnableVertexAttribArray(groupAttrib)
            GLES20.glVertexAttribPointer(groupAttrib, 4, GLES20.GL_FLOAT, false, 4 * 4, gBuffer)
        }
        //fill_color
        colorAttrib = GLES20.glGetAttribLocation(program, "aColorColor")
        val cBuffer = colorBuffer
        if (cBuffer != null) {
            cBuffer.position(0)
            GLES20.glEnableVertexAttribArray(colorAttrib)
            GLES20.glVertexAttribPointer(colorAttrib, 4, GLES20.GL_FLOAT, false, 4 * 4, cBuffer)
        }
        //animation
        animAttrib = GLES20.glGetAttribLocation(program, "aAnimValues")
        val astBuffer = animValuesBuffer

        if (astBuffer != null) {
            astBuffer.position(0)
            GLES20.glEnableVertexAttribArray(animAttrib)
            GLES20.glVertexAttribPointer(animAttrib, 4, GLES20.GL_FLOAT, false, 4 * 4, astBuffer)
        }
    }

    /**
     * Queues the cells under the pendingItems lock, with the flag as each item's anim. It then
     * reports start and marks the renderer dirty.
     */
    fun addItems(items: List<ColorCell>, dirty: Boolean) {
        synchronized(pendingItems) {
            for (item in items) {
                val info = PendingInfo(item,dirty)
                pendingItems.add(info)
            }
        }
        updateRenderState(true)
        notifyListener()
    }

    /**
     * True while live batches or queued items exist; draw uses this to decide whether to keep
     * scheduling frames.
     */
    fun hasWork(): Boolean {
        return batches.isNotEmpty() || pendingItems.isNotEmpty()
    }

    /**
     * true reports start and false reports stop to listener2, when one is set.
     */
    fun updateRenderState(start: Boolean) {
        when (start) {
            true -> listener2?.notifyStart()
            false -> listener2?.stopPreview()
        }
    }

    /**
     * Session whose colorById lookup draw needs; set by setData.
     */
    private var meshData: ColorSession? = null
    /**
     * Guarded by its own monitor in addItems, draw and setData.
     */
    val pendingItems = ArrayList<PendingInfo>()
    private val batches = ArrayList<VertexData>()

    /**
     * Set by notifyListener; draw does batch work only while it is true.
     */
    private var dirty = false

    private var groupBuffer: FloatBuffer? = null
    private var colorBuffer: FloatBuffer? = null

    private var animValuesBuffer: FloatBuffer? = null
    private var needsUpload = false

    var listener2: RenderListener? = null

    /**
     * Seconds since startTime, refreshed in findAttributeLocations and passed as the nowTime
     * uniform.
     */
    private var elapsedTime = 0f

    var colorType: ColorType = ColorType.Normal

    companion object {
       /**
        * Shared time origin for item times and nowTime, fixed when the companion is initialized.
        */
       private val startTime = System.currentTimeMillis()

        /**
         * Joins the arrays in list order into one direct, native-order buffer of 4 bytes per
         * float, rewound to 0 for GL.
         */
        private fun ArrayList<FloatArray>.toFloatBuffer(): FloatBuffer {
            var totalSize = 0

            for (array in this) {
                totalSize += array.size
            }

            val buffer = ByteBuffer.allocateDirect(totalSize * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()

            for (array in this) {
                buffer.put(array)
            }

            buffer.position(0)
            return buffer
        }
    }

    private var colorAttrib = -1
    private var groupAttrib = -1
    private var animAttrib = -1

    /**
     * Animation length in milliseconds; it is sent to the shader in seconds and also used to
     * expire batches.
     */
    var animDuration = 550

    /**
     * With dirty true, every colored cell of the session is queued without animation; with false,
     * anything still queued is dropped. colorType follows the session in both cases.
     */
    fun setData(data: ColorSession, dirty: Boolean) {
        meshData = data
        colorType = meshData!!.type

        if (dirty) {
            val items = meshData!!.coloredList.toList()
            addItems(items, false)
        } else {
            synchronized(pendingItems) {
                pendingItems.clear()
            }
        }
    }

}
