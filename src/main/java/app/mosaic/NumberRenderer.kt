/*
 * Renders number sprites with a matrix vertex shader and premultiplied-alpha blending. Each size
 * change rebuilds the program, reuses or loads the number texture, makes it the only bound
 * texture, then passes the new output size to the positioner. While visible is false, init,
 * resizing and positioning all do nothing.
 */
package app.mosaic

import android.opengl.GLES20
import app.gl2.GlUtils
import app.mesh.ColorMesh

/**
 * OpenGL program for rendering number text sprites.
 */
class NumberRenderer(val colorMesh: ColorMesh) : TexturedProgram(true) {
	
	// Grid positioning
	val positioner = CanvasMatrix()
	
	// Texture handling
	var numberTextureId = 0
	val vertices = FloatArray(8)
	val textureCoords = FloatArray(8)
	val spacing = 15.056f
	var visible = true
	
	// Text dimensions
	var cellWidth = 20f
	var cellHeight = 32f
	
	init {
		
		// Configure positioning
		positioner.scaleMode = 1
		blendEnabled = true
		// GL_ONE as the source factor expects colors already multiplied by alpha.
		blendSrc = GLES20.GL_ONE;
		blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA;
		loadVertexShader("render/vertex_mat.glsl")
		loadFragmentShader("render/frag.glsl")
	}
	
	override fun onInit() {
		if (!visible) return
		super.onInit()
		
		// Load the number texture
		if (numberTextureId == 0) {
			// Loaded only while the id is 0, so later size changes reuse it.
			numberTextureId = GlUtils.loadTextureFromFile(
				GLES20.GL_LINEAR_MIPMAP_LINEAR,
				26,
				"render/number",
				false
			)
		}
		// The one id binds to uniform uTex on textureUnitBase.
		setTextureIds(numberTextureId)
		
		// Pass the output size to the positioner
		val viewWidth = width.toFloat()
		val viewHeight = height.toFloat()
		positioner.viewWidth = viewWidth
		positioner.viewHeight = viewHeight
		positioner.resetMatrices()
	}
	
	
	override fun onOutputSizeChanged(width: Int, height: Int) {
		// When hidden, width, height and initialized keep their old values.
		if (!visible) return
		super.onOutputSizeChanged(width, height)
	}
	
	fun setPosition(x: Float, y: Float) {
		if (!visible) return
		positioner.translate(x, y)
	}
	
}
