/*
 * Draws a base image as one textured quad and then, on top of it, a pass that places per-cell
 * glyphs picked by color index from a 5×2 texture atlas. Gesture code calls applyTransform and
 * pan. These move viewState and apply the same steps to the number renderer's positioner.
 * updateZoomState then turns the new scale into a smoothing flag and a scale factor. drawFrame,
 * which can also be run through drawTask, uploads that state as uniforms on every frame, so each
 * change shows on the next draw. setViewSize supplies the content size, the smoothing threshold
 * and the number cell sizes, and it resets both transforms.
 */
package app.mosaic

import android.opengl.GLES20
import android.opengl.Matrix
import app.mesh.ColorMesh
import app.res.ResHelper as ScreenUtils
import app.color3.SketchMode
import app.util4.CommonUtils
import kotlin.math.max
import kotlin.math.min

class SketchRenderer(colorMesh: ColorMesh) :
    TexturedProgram(false) {

    var hasNumber = false

    /** 线条插值 */
    var isLineSmooth = 0

    /** 最小缩放 */
    val minZoom = 0.816f

    /** 最大缩放 */
    val maxZoom = 15.056f

    /** 边缘缩放 */
    val edgeScaleX = 0.495f
    /**
     * Both edge factors are fractions of the view's shorter side. Once the content edge passes
     * that distance, pan steps toward it are halved; e.g. 0.495 × 1080 ≈ 534.6 px.
     */
    val edgeScaleY = 0.495f

    val defaultZoom = 0.892f

    /** 模式类型 */
    var sketchType = SketchMode.Mono

    /** 数字渲染 */
    val numberRenderer = NumberRenderer(colorMesh)

    /** 遮罩可见性 */
    var isMaskVisible = true

    /** 线条插值的缩放阈值 */
    var textThreshold = 2.0f

    /** 缩放比例因子 */
    var numberRatio = 1f

    /**
     * Holds the base pass's zoom and pan. Its mvpMatrix is uploaded every frame, and its
     * viewportRect drives the pan damping.
     */
    val viewState = CanvasMatrix()

    /**
     * Wraps drawFrame so it can be queued; like every GL call, it must run on the thread that owns
     * the GL context.
     */
    val drawTask = Runnable { drawFrame() }

    init {
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is premultiplied-alpha blending, so shader output
        // colors are expected to be already multiplied by alpha.
        blendEnabled = true
        blendSrc = GLES20.GL_ONE
        blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA
        // scale
        viewState.scaleMode = 1
        // load shader
        loadVertexShader("render/vertex_mat.glsl")
        loadFragmentShader("render/final_frag.glsl")
    }

    override fun onInit() {
        super.onInit()
        // Runs once the base setup has filled in width and height. The view size must be set
        // before resetMatrices so the matrices are built for this surface.
        viewState.viewWidth = width.toFloat()
        viewState.viewHeight = height.toFloat()
        viewState.resetMatrices()
        // numRenderer
        numberRenderer.onOutputSizeChanged(width, height)
    }

    /**
     * Called by drawFrame right after glUseProgram on every frame. Besides the base class's work,
     * it uploads the current matrices and mode values, because glUniform writes to whichever
     * program is in use.
     */
    override fun findAttributeLocations() {
        super.findAttributeLocations()
        // render transform
        val uMVPMatrix = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        val uTexMatrix = GLES20.glGetUniformLocation(program, "uTexMatrix")
        GLES20.glUniformMatrix4fv(uMVPMatrix, 1, false, viewState.mvpMatrix, 0)
        // The texture matrix is always identity. The shared scratch matrix is reset in place
        // before upload, so whatever it held before does not matter.
        GLES20.glUniformMatrix4fv(uTexMatrix, 1, false, CanvasMatrix.scratchMatrix.also { Matrix.setIdentityM(it, 0) }, 0)
        // mode
        setIntUniform("sketchType", sketchType.value)
        setIntUniform("smoothLine", isLineSmooth)
        setFloatUniform("scaleFactor", numberRatio)
    }

    // 更新变换矩阵（更新到number渲染器）
    fun applyTransform(scaleX: Float, scaleY: Float, centerX: Float, centerY: Float) {
        // scaleX and scaleY are relative factors for this step, applied about the pivot (centerX,
        // centerY); they are not absolute zoom levels.
        viewState.also {
            // 禁止过渡放到
            val nextZoomX = scaleX
            val nextZoomY = scaleY
            // 缩放控制
            var currentZoomX = 0f
            var currentZoomY = 0f
            // Reads the scale now in effect from MSCALE_X and MSCALE_Y while holding a lock on the
            // translation matrix.
            synchronized(it.translation) {
                it.translation.getValues(it.matrixValues)
                it.scratchPoint[0] = it.matrixValues[android.graphics.Matrix.MSCALE_X].also { x -> currentZoomX = x }
                it.scratchPoint[1] = it.matrixValues[android.graphics.Matrix.MSCALE_Y].also { y -> currentZoomY = y }
            }
            // 禁止过度缩放限制
            val realZoomX =
                if (nextZoomX > 1 && currentZoomX >= maxZoom || nextZoomX < 1 && currentZoomX <= minZoom) 1.0f else nextZoomX
            // A step that would zoom further in while at or above maxZoom, or further out while at
            // or below minZoom, becomes 1. The test uses the scale before the step, so at 14 a
            // factor of 1.2 still reaches 16.8.
            val realZoomY =
                if (nextZoomY > 1 && currentZoomY >= maxZoom || nextZoomY < 1 && currentZoomY <= minZoom) 1.0f else nextZoomY
            // If both factors end up as 1 (within isZero's tolerance), nothing changes: the
            // matrices, the positioner and the zoom state are left as they are. For example, at
            // scale 15.1 a 1.2 pinch returns here.
            if (CommonUtils.isZero(realZoomX - 1) && CommonUtils.isZero(realZoomY - 1)) return
            it.scaleAbout(realZoomX, realZoomY, centerX, centerY)
            // The positioner is scaled only while the number renderer is visible, so the two
            // transforms can drift apart if its visibility changes between gestures.
            if (numberRenderer.visible) numberRenderer.positioner.scaleAbout(
                realZoomX,
                realZoomY,
                centerX,
                centerY
            )
            // Recomputes the smoothing flag and the scale factor from the new scale; the shader
            // receives them on the next drawFrame.
            updateZoomState()
        }
    }

    /**
     * Negates the X delta and keeps the Y delta as given. Near an edge each axis is damped by
     * halving, never clamped, so content can still be dragged past the limit.
     */
    fun pan(distanceX: Float, distanceY: Float) {
        var dx = -distanceX
        var dy = distanceY
        val displayRect = viewState.viewportRect
        // compute the target content rect
        // move horizontal
        val viewMinSide = min(width, height)
        if (displayRect.right <= edgeScaleX * viewMinSide && dx < 0) dx /= 2.0f
        if (displayRect.left >= edgeScaleX * viewMinSide && dx > 0) dx /= 2.0f
        // verticality move rect
        val bottomTarget = height.toFloat()
        if (displayRect.bottom <= edgeScaleY * minOf(width, height) && dy > 0.0f) dy /= 2.0f
        if (displayRect.top >= bottomTarget - edgeScaleY * minOf(width, height) && dy < 0.0f) dy /= 2.0f
        // apply transform
        viewState.translate(dx, dy)
        // The number renderer gets the same deltas on every pan, unlike scaling, which it receives
        // only while visible.
        numberRenderer.setPosition(dx, dy)
    }

    /**
     * Draws the base quad first, then the number overlay into the same target with no clear in
     * between, so glyphs are composited over the image. Each pass is skipped while its program is
     * 0.
     */
    fun drawFrame() {
        if (program != 0) {
            // set view
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            if (blendEnabled) {
                GLES20.glEnable(GLES20.GL_BLEND)
                GLES20.glBlendFunc(blendSrc, blendDst)
            }
            GLES20.glViewport(0, 0, width, height)
            GLES20.glUseProgram(program)
            if (clearEnabled) {
                GLES20.glClearColor(
                    clearColor[0], clearColor[1], clearColor[2],
                    clearColor[3]
                )
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
            }
            // 更新状态变量
            findAttributeLocations()
            // run tasks
            runPendingTasks()
            // position
            vertexBuffer.position(0)
            // Positions and texture coordinates are tightly packed pairs of floats (stride 0),
            // four of each, forming the full quad drawn as a triangle strip.
            GLES20.glVertexAttribPointer(
                positionLocation,
                2,
                GLES20.GL_FLOAT,
                false,
                0,
                vertexBuffer
            )
            GLES20.glEnableVertexAttribArray(positionLocation)
            // tex coord
            texCoordBuffer.position(0)
            GLES20.glVertexAttribPointer(
                texCoordLocation,
                2,
                GLES20.GL_FLOAT,
                false,
                0,
                texCoordBuffer
            )
            GLES20.glEnableVertexAttribArray(texCoordLocation)
            // tex
            bindTextures()
            // draw
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            // 释放
            if (blendEnabled) GLES20.glDisable(GLES20.GL_BLEND)
            // Cleanup leaves blending off, no program in use and the default framebuffer and
            // texture bound, so the overlay pass starts from a known state.
            GLES20.glDisableVertexAttribArray(positionLocation)
            GLES20.glDisableVertexAttribArray(texCoordLocation)
            unbindTextures()
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            GLES20.glUseProgram(0)
        }
        // draw mask render
        if (isMaskVisible && numberRenderer.visible && numberRenderer.program != 0) numberRenderer.apply {
            // Inside apply, width, height, program, the blend fields and the buffers all resolve
            // to the number renderer's members, not this class's.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glViewport(0, 0, width, height)
            if (blendEnabled) {
                GLES20.glEnable(GLES20.GL_BLEND)
                GLES20.glBlendFunc(blendSrc, blendDst)
            }
            GLES20.glUseProgram(program)
            // Attribute locations for this pass are looked up by name here on every frame rather
            // than through findAttributeLocations.
            positionLocation = GLES20.glGetAttribLocation(program, "aPos")
            texCoordLocation = GLES20.glGetAttribLocation(program, "aTexCoord")
            GLES20.glEnableVertexAttribArray(positionLocation)
            GLES20.glEnableVertexAttribArray(texCoordLocation)
            runPendingTasks()
            bindTextures()
            /** 数字绘制 */
            val currentRect = positioner.viewportRect
            // Works out which part of the content, in content units, is on screen, so that glyph
            // rows outside it can be skipped.
            val visibleRect = positioner.displayRect
            // all in
            if (currentRect.left >= 0 && currentRect.right <= positioner.viewWidth && currentRect.top >= 0 && currentRect.bottom <= positioner.viewHeight) {
                visibleRect.set(0f, 0f, positioner.contentWidth, positioner.contentHeight)
            } else {
                // Otherwise it clamps the on-screen rect to the view and maps the clamped edges
                // back to content fractions. E.g. content 1000 wide with viewport −500..1500 and a
                // view 1080 wide gives 0..1080 on screen and 250..790 in content.
                val clampedLeft = if (currentRect.left < 0) 0f else currentRect.left
                val clampedRight = if (currentRect.right > positioner.viewWidth) positioner.viewWidth else currentRect.right
                val clampedTop = if (currentRect.top < 0) 0f else currentRect.top
                val clampedBottom = if (currentRect.bottom > positioner.viewHeight) positioner.viewHeight else currentRect.bottom

                visibleRect.set(
                    positioner.contentWidth * ((clampedLeft - currentRect.left) / (currentRect.width())),
                    positioner.contentHeight * ((clampedTop - currentRect.top) / (currentRect.height())),
                    positioner.contentWidth * ((clampedRight - currentRect.left) / (currentRect.width())),
                    positioner.contentHeight * ((clampedBottom - currentRect.top) / (currentRect.height()))
                )
            }
            // Entries are read by index, and null slots are skipped.
            val array = numberRenderer.colorMesh.entries
            val zoom = positioner.getMatrixScaleX()
            for (i in 0 until array.size()) {
                val num = array.valueAt(i) ?: continue
                // zoom check
                if ((zoom > spacing - .5f) || (num.size * zoom >= cellWidth)) {
                    // Runs only when zoom exceeds spacing − 0.5 or the cell's size times zoom
                    // reaches cellWidth. Each glyph box is 1.1 × size tall and 0.6 of that wide,
                    // with the row centered on the cell. E.g. size 10, 3 colors, centerX 100 gives
                    // box 11, glyph 6.6, a row 19.8 wide starting at 90.1, and glyph centers at
                    // 93.4, 100 and 106.6.
                    val oneSide = num.size * 1.1f
                    val radius = oneSide / 2
                    val textSize = oneSide * 0.6f
                    val currentColors = num.colors
                    val numsWidth = currentColors.size * textSize

                    val textLeft = num.centerX - numsWidth / 2
                    val textStartX = textLeft + textSize / 2
                    val textTop = num.centerY - radius
                    // rect intersect
                    if (textLeft >= visibleRect.right || textLeft + numsWidth <= visibleRect.left) continue
                    if (textTop >= visibleRect.bottom || textTop + oneSide <= visibleRect.top) continue
                    val centerX = textStartX
                    val centerY = num.centerY
                    currentColors.forEachIndexed { index, color ->
                        val realCenterX = centerX + index * textSize
                        // Every glyph uses the positioner's matrix, so pan and zoom from the
                        // gesture methods move the glyphs along with the content.
                        GLES20.glUniformMatrix4fv(
                            GLES20.glGetUniformLocation(
                                program,
                                "uMVPMatrix"
                            ),
                            1,
                            false,
                            positioner.mvpMatrix,
                            0
                        )
                        GLES20.glUniformMatrix4fv(
                            GLES20.glGetUniformLocation(
                                program,
                                "uTexMatrix"
                            ),
                            1,
                            false,
                            CanvasMatrix.scratchMatrix.also { Matrix.setIdentityM(it, 0) },
                            0
                        )
                        // Picks a cell in a 5×2 atlas, each cell 0.2 wide. Values 0–4 take v
                        // 0..0.5 and values 5–9 take v 0.5..1; e.g. 7 gives u 0.4..0.6 and v
                        // 0.5..1.0.
                        val transLeft =
                            (if (color > 4) color - 5f else color.toFloat()) * 0.2f
                        val transRight =
                            transLeft + 0.2f
                        val transTop = if (color > 4) 0.5f else 0f
                        val transBottom = transTop + 0.5f
                        // Corner order matches the vertices below (bottom-left, bottom-right,
                        // top-left, top-right); the lower corners take the larger v.
                        textureCoords[0] = transLeft
                        textureCoords[1] = transBottom
                        textureCoords[2] = transRight
                        textureCoords[3] = transBottom
                        textureCoords[4] = transLeft
                        textureCoords[5] = transTop
                        textureCoords[6] = transRight
                        textureCoords[7] = transTop
                        // The shared array and buffer are overwritten for every glyph. Clearing
                        // and then rewinding makes the draw read these eight floats from index 0.
                        texCoordBuffer.clear()
                        texCoordBuffer.put(textureCoords)
                        texCoordBuffer.position(0)
                        GLES20.glVertexAttribPointer(
                            texCoordLocation,
                            2,
                            GLES20.GL_FLOAT,
                            false,
                            0,
                            texCoordBuffer
                        )

                        val quadLeft = realCenterX - textSize / 2
                        val quadRight = realCenterX + textSize / 2
                        val quadTop = centerY - radius
                        val quadBottom = centerY + radius

                        // 顶点坐标计算
                        val vertexLeft = quadLeft / textureUnit * 2 - 1
                        // Maps content units to clip space over textureUnit × textureTarget with y
                        // flipped, so content y 0 lands at +1. E.g. with textureUnit 1000, x 250
                        // maps to −0.5.
                        val vertexRight =  quadRight / textureUnit * 2 - 1
                        val vertexTop = (1 - quadTop / textureTarget) * 2 - 1
                        val vertexBottom = (1 - quadBottom / textureTarget) * 2 - 1

                        vertices[0] = vertexLeft
                        vertices[1] = vertexBottom
                        vertices[2] = vertexRight
                        vertices[3] = vertexBottom
                        vertices[4] = vertexLeft
                        vertices[5] = vertexTop
                        vertices[6] = vertexRight
                        vertices[7] = vertexTop
                        vertexBuffer.clear()
                        vertexBuffer.put(vertices)
                        vertexBuffer.position(0)

                        GLES20.glVertexAttribPointer(
                            positionLocation,
                            2,
                            GLES20.GL_FLOAT,
                            false,
                            0,
                            vertexBuffer
                        )
                        // 绘制矩形（GL_TRIANGLE_STRIP模式，4个顶点）
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

                    }
                }
            }
            // reset
            if (blendEnabled) GLES20.glDisable(GLES20.GL_BLEND)
            GLES20.glDisableVertexAttribArray(positionLocation)
            GLES20.glDisableVertexAttribArray(texCoordLocation)
            unbindTextures()
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            GLES20.glUseProgram(0)
        }
    }

    /**
     * Here width and height are the content size, while this.width and this.height are the view's.
     * Both transforms are reset, so any current zoom and pan are discarded.
     */
    fun setViewSize(width: Int, height: Int) {
        viewState.also {
            textureUnit = width
            textureTarget = height
            val dw = this.width.toFloat()
            val dh = this.height.toFloat()
            val dwWidth = width.toFloat()
            val dwHeight = height.toFloat()
            // If the view's aspect ratio is wider than the content's, zoom is content height over
            // view height; otherwise it is content width over view width. E.g. view 1080×1920 with
            // content 2000×2000: 0.5625 is not > 1, so zoom is 2000/1080 ≈ 1.85 and the threshold
            // ≈ 2.35.
            val zoom = if (dw / dh > dwWidth / dwHeight) dwHeight / dh else dwWidth / dw
            textThreshold = zoom + .5f
            it.contentWidth = dwWidth
            it.contentHeight = dwHeight
            it.resetMatrices()
            it.updateMatrices()
            // numberRenderer
            if (numberRenderer.visible) {
                numberRenderer.textureUnit = width
                numberRenderer.textureTarget = height
                numberRenderer.positioner.contentWidth = dwWidth
                numberRenderer.positioner.contentHeight = dwHeight
                numberRenderer.positioner.resetMatrices()
                numberRenderer.positioner.updateMatrices()
                // calculate
                val rate = min(numberRenderer.width, numberRenderer.height)
                    .toFloat() / max(width, height).toFloat()
                // rate is the renderer's shorter side over the content's longer side. Cell sizes
                // are 12 and 32 dp, rounded to pixels, then divided by rate. E.g. density 3,
                // renderer 1080×1920 and content 2000×2000 give rate 0.54, cellWidth ≈ 66.7 and
                // cellHeight ≈ 177.8.
                numberRenderer.cellWidth =
                    (12f * ScreenUtils.density + 0.5f).toInt() / rate
                numberRenderer.cellHeight = (32f * ScreenUtils.density + 0.5f).toInt() / rate
            }
        }
    }

    /**
     * Smoothing is on only when the scale is strictly above textThreshold. numberRatio is the
     * scale, floored at 1, divided by maxZoom: scale 7.528 gives 0.5, any scale ≤ 1 gives ≈ 0.066,
     * and maxZoom or more gives 1.
     */
    fun updateZoomState() {
        isLineSmooth = if (viewState.getMatrixScaleX() > textThreshold) 1 else 0
        numberRatio = viewState.getMatrixScaleX().coerceAtLeast(1.0f).div(maxZoom).coerceIn(0f, 1f)
    }
}
