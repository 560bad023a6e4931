package app.mosaic

import android.opengl.GLES20
import app.gl2.GlUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.LinkedList

/**
 * Base class for OpenGL ES shader programs that handle basic rendering to a surface.
 */
abstract class GlRenderer(flipTexture: Boolean) {
	var width = 0
	var height = 0
	@JvmField
	var program = 0
	var initialized = false
	
	// Texture handling
	@set:JvmName("assignTextureIds")
	var textureIds: IntArray? = null
	@JvmField
	var blendEnabled = false
	
	var listener: RenderCallback? = null
	
	val runnableQueue = LinkedList<Runnable>()
	var vertexShader: String? = DEFAULT_VERTEX_SHADER
	var fragmentShader: String? = DEFAULT_FRAGMENT_SHADER
	
	// Texture parameters
	@JvmField
	val minFilter = GLES20.GL_LINEAR
	@JvmField
	val magFilter = GLES20.GL_LINEAR
	@JvmField
	val wrapMode = GLES20.GL_CLAMP_TO_EDGE
	var positionLocation = -1
	var texCoordLocation = -1
	@JvmField
	val clearColor = FloatArray(4)
	var clearEnabled = true
	@JvmField
	var blendSrc = GLES20.GL_SRC_ALPHA
	@JvmField
	var blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA
	@JvmField
	var textureUnitBase = GLES20.GL_TEXTURE3
	
	// Buffers for rendering
	var vertexBuffer: FloatBuffer
	var texCoordBuffer: FloatBuffer
	
	init {
		// 32 bytes hold 8 floats of 4 bytes, four 2D corners; direct native-order memory is needed
		// because GL reads it through a raw pointer.
		vertexBuffer = ByteBuffer.allocateDirect(32)
			.order(ByteOrder.nativeOrder())
			.asFloatBuffer()
		// put leaves the position at the end, so it is reset to 0 for GL to read from the first
		// vertex.
		vertexBuffer.put(GlUtils.VERTEX_COORDS).position(0)
		
		texCoordBuffer = ByteBuffer.allocateDirect(32)
			.order(ByteOrder.nativeOrder())
			.asFloatBuffer()
		texCoordBuffer.put(GlUtils.getTextureCoords(flipTexture)).position(0)
	}
	
	fun bindTextures() {
		textureIds?.let { ids ->
			val indexDelta = textureUnitBase - GLES20.GL_TEXTURE0
			ids.indices.forEach { i ->
				val textureUnit = i + indexDelta
				val textureLocation = if (i == 0) {
					GLES20.glGetUniformLocation(program, "uTex")
				} else {
					GLES20.glGetUniformLocation(program, "uTex$i")
				}
				GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit)
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[i])
				// The sampler takes the unit index, not the GL_TEXTURE* enum.
				GLES20.glUniform1i(textureLocation, textureUnit)
			}
		}
	}
	
	/**
	 * Run all tasks posted to the queue.
	 */
	fun runPendingTasks() {
		var task: Runnable?
		while (synchronized(runnableQueue) { runnableQueue.poll() }.also { task = it } != null) {
			task?.run()
		}
	}
	
	/**
	 * Compiles the shaders and links them into [program]; [program] is 0 on failure.
	 */
	open fun onInit() {
		var linkedProgram = 0
		val vertexShaderId = GlUtils.compileShader(GLES20.GL_VERTEX_SHADER, vertexShader)
		if (vertexShaderId != 0) {
			val fragmentShaderId = GlUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader)
			if (fragmentShaderId != 0) {
				val newProgram = GLES20.glCreateProgram()
				checkGlError("glCreateProgram")
				GLES20.glAttachShader(newProgram, vertexShaderId)
				checkGlError("glAttachShader vertexShader")
				GLES20.glAttachShader(newProgram, fragmentShaderId)
				checkGlError("glAttachShader fragShader")
				GLES20.glLinkProgram(newProgram)
				checkGlError("glLinkProgram")
				val linkStatus = IntArray(1)
				GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linkStatus, 0)
				// The shaders are attached to the program, so deleting them here only flags them;
				// they are freed with the program.
				GLES20.glDeleteShader(vertexShaderId)
				GLES20.glDeleteShader(fragmentShaderId)
				if (linkStatus[0] > 0) {
					linkedProgram = newProgram
				}
			}
		}
		program = linkedProgram
	}
	
	/**
	 * Reads and clears the pending GL error after [op].
	 */
	private fun checkGlError(op: String) {
		val error = GLES20.glGetError()
		if (error != 0) {
			Integer.toHexString(error)
		}
	}
	
	/**
	 * Called from [destroy] after the program has been deleted.
	 */
	open fun onDestroyed() {
		// Override in subclasses to clean up additional resources
	}
	
	/**
	 * Called after the draw call is executed.
	 */
	open fun onAfterDraw() {
		// Override in subclasses for additional post-draw operations
	}
	
	/**
	 * Find and set handles to attributes.
	 * Override to set additional handles.
	 */
	open fun findAttributeLocations() {
		positionLocation = GLES20.glGetAttribLocation(program, "aPos")
		texCoordLocation = GLES20.glGetAttribLocation(program, "aTexCoord")
	}
	
	/**
	 * Called when the output surface changes size or configuration.
	 */
	open fun onOutputSizeChanged(width: Int, height: Int) {
		// Width and height must be set before onInit, which subclasses use to size their textures.
		this.width = width
		this.height = height
		onInit()
		// This is set even when linking failed and program is 0.
		initialized = true
	}
	
	fun runOnDraw(event: Runnable) {
		synchronized(runnableQueue) {
			runnableQueue.addLast(event)
		}
	}
	
	fun destroy() {
		initialized = false
		// Resources go before the program; program is zeroed only after onDestroyed, which still
		// sees the old handle.
		releaseResources()
		if (program > 0) {
			GLES20.glDeleteProgram(program)
		}
		onDestroyed()
		program = 0
	}
	
	/**
	 * Release textures and resources allocated by concrete renderers.
	 */
	open fun releaseResources() {
		textureIds?.let {
				GlUtils.deleteTextures(*it)
		}
		// Nulling makes a second release a no-op.
		textureIds = null
	}
	
	/**
	 * Notify callback that frame has been drawn
	 */
	open fun notifyListener() {
		listener?.onDrawn()
	}
	
	fun setFloatUniform(name: String, value: Float) {
		// Applies to the program currently in use; a missing name gives -1, which GL ignores.
		val location = GLES20.glGetUniformLocation(program, name)
		GLES20.glUniform1f(location, value)
	}
	
	fun setIntUniform(name: String, value: Int) {
		val location = GLES20.glGetUniformLocation(program, name)
		GLES20.glUniform1i(location, value)
	}
	
	fun unbindTextures() {
		textureIds?.let { ids ->
			ids.indices.forEach { i ->
				GLES20.glActiveTexture(textureUnitBase + i)
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
			}
		}
	}
	
	fun loadFragmentShader(filename: String) {
		// Only replaces the source; it takes effect at the next onInit.
		fragmentShader = GlUtils.readMaskedString(filename)
			?: throw IllegalArgumentException("load shader error can not null")
	}
	
	fun setTextureIds(vararg textureArray: Int) {
		// An empty call keeps the previous ids; the copy stops later caller edits from taking
		// effect.
		if (textureArray.isNotEmpty()) {
			textureIds = textureArray.copyOf()
		}
	}
	
	fun loadVertexShader(path: String) {
		vertexShader = GlUtils.readMaskedString(path)
			?: throw IllegalArgumentException("load shader error can not null")
	}
	
	companion object {
		/**
		 * Read once, on first access.
		 */
		val DEFAULT_VERTEX_SHADER by lazy { GlUtils.readMaskedString("render/vertex.glsl") }
		val DEFAULT_FRAGMENT_SHADER by lazy { GlUtils.readMaskedString("render/frag.glsl") }
	}
}
