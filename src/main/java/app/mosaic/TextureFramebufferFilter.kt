package app.mosaic

import android.opengl.GLES20
import app.gl2.GlUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Base class for shader programs that render into a framebuffer texture.
 */
abstract class TextureFramebufferFilter() : GlRenderer(true) {
	
	var framebuffer = 0
	var texture = 0
	@JvmField
	var activeTextureUnit = GLES20.GL_TEXTURE0
	var format = GLES20.GL_RGBA
	val positionComponents = 2
	val texCoordComponents = 2
	var vertexCount = 4
	
	init {
		// Attached textures start at unit 2; the buffers are rebuilt with flipped texture
		// coordinates.
		textureUnitBase = GLES20.GL_TEXTURE2
		
		// Initialize vertex data
		vertexBuffer = ByteBuffer.allocateDirect(32)
			.order(ByteOrder.nativeOrder())
			.asFloatBuffer()
		vertexBuffer.put(GlUtils.VERTEX_COORDS).position(0)
		
		texCoordBuffer = ByteBuffer.allocateDirect(32)
			.order(ByteOrder.nativeOrder())
			.asFloatBuffer()
		texCoordBuffer.put(GlUtils.getTextureCoords(true)).position(0)
	}
	
	override fun onInit() {
		// The program is linked first; the texture below is sized from width and height, which
		// must already be set.
		super.onInit()
		
		GLES20.glActiveTexture(activeTextureUnit)
		
		// Create integer exchanger for texture name and handles
		val ids = IntArray(1)
		
		// Create the target texture
		GLES20.glGenTextures(1, ids, 0)
		texture = ids[0]
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
		
		// Allocate space for texture
		if (format == 6407) {
			// Null data only reserves storage; rendering fills it.
			GLES20.glTexImage2D(
				GLES20.GL_TEXTURE_2D, 0, format, width, height, 0,
				format, GLES20.GL_UNSIGNED_SHORT_5_6_5, null
			)
		} else {
			GLES20.glTexImage2D(
				GLES20.GL_TEXTURE_2D, 0, format, width, height, 0,
				format, GLES20.GL_UNSIGNED_BYTE, null
			)
		}
		
		// Set texture filter and wrap parameters
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter.toFloat())
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter.toFloat())
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrapMode.toFloat())
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrapMode.toFloat())
		
		// Generate frame buffer and attach texture
		GLES20.glGenFramebuffers(1, ids, 0)
		framebuffer = ids[0]
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
		GLES20.glFramebufferTexture2D(
			GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
			GLES20.GL_TEXTURE_2D, texture, 0
		)
		
		// Unbind frame buffer
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
	}
	
	final override fun releaseResources() {
		super.releaseResources()
		
		// Delete buffer and texture
		if (framebuffer != 0) {
			GLES20.glDeleteFramebuffers(1, intArrayOf(framebuffer), 0)
		}
		framebuffer = 0
		
		if (texture != 0) {
			GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
		}
		texture = 0
	}
	
	/**
	 * Actual draw.
	 */
	open fun draw() {
		// Program is 0 after failed linking or destroy; drawing then does nothing.
		if (program == 0) return
		
		// Select the texture unit, bind the frame buffer
		GLES20.glActiveTexture(activeTextureUnit)
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
	
		// Specify viewport using the output size
		
		GLES20.glViewport(0, 0, width, height)
		
		// Enable blending
		if (blendEnabled) {
			GLES20.glEnable(GLES20.GL_BLEND)
			GLES20.glBlendFunc(blendSrc, blendDst)
		}
		
		// Use this shader program
		GLES20.glUseProgram(program)
		
		// Clear the frame buffer
		if (clearEnabled) {
			GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3])
			// Clearing follows the framebuffer bind, so it clears this texture, not the screen.
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
		}
		
		// Get handles to attributes
		findAttributeLocations()
		// Run tasks queued for the draw
		runPendingTasks()
		
		// Set vertex position attribute
		vertexBuffer.position(0)
		GLES20.glEnableVertexAttribArray(positionLocation)
		// Stride is 4 bytes times 2 components, 8 bytes per vertex.
		GLES20.glVertexAttribPointer(positionLocation, positionComponents, GLES20.GL_FLOAT, false, 4 * positionComponents, vertexBuffer)
		
		// Set texture coordinate attribute
		texCoordBuffer.position(0)
		GLES20.glEnableVertexAttribArray(texCoordLocation)
		GLES20.glVertexAttribPointer(texCoordLocation, texCoordComponents, GLES20.GL_FLOAT, false, 4 * texCoordComponents, texCoordBuffer)
		
		// Bind textures
		bindTextures()
		
		// Perform the draw
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount)
		
		// Post-draw operations hook
		onAfterDraw()
		
		// Disable blending
		if (blendEnabled) {
			// Blending is turned off again so it does not leak into other renderers.
			GLES20.glDisable(GLES20.GL_BLEND)
		}
		
		// Clean up - disable attributes and unbind textures
		GLES20.glDisableVertexAttribArray(positionLocation)
		GLES20.glDisableVertexAttribArray(texCoordLocation)
		unbindTextures()
		
		// Unbind framebuffer
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
		// Unbind texture
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
		// Unbind program
		GLES20.glUseProgram(0)
	}
	
}
