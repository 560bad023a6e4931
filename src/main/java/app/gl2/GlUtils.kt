/*
 * Helpers for an OpenGL ES 2.0 renderer: they compile shaders, create or update 2D textures from
 * bitmaps, delete textures, and fill float arrays with per-vertex colours and quad values.
 * Full-viewport quads pair VERTEX_COORDS with the coordinates from getTextureCoords by index.
 * loadTextureFromFile decodes a file through FileUtils and passes the bitmap to loadTexture, which
 * either allocates a new texture or overwrites an existing one. readMaskedString is the one non-GL
 * helper: it unmasks a file's bytes with the key held by MaskKeyHolder and checks a two-byte
 * trailer before decoding text. Every GL call here acts on the context current on the calling
 * thread.
 */
package app.gl2

import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20.*
import android.opengl.GLUtils
import app.thread.FileUtils
import app.thread.MaskKeyHolder
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

object GlUtils {
    /**
     * One texture coordinate per vertex as (u, v) pairs, in the same order as VERTEX_COORDS; v is
     * 1 for the two bottom vertices and 0 for the two top ones.
     */
    val TEXTURE_COORDS = floatArrayOf(
        0.0f, 1.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 0.0f
    )
    /**
     * Clip-space corners of a full-viewport quad as (x, y) pairs: bottom-left, bottom-right,
     * top-left, top-right.
     */
    val VERTEX_COORDS = floatArrayOf(
        -1.0f, -1.0f,
        1.0f, -1.0f,
        -1.0f, 1.0f,
        1.0f, 1.0f
    )

    /**
     * Returns the new shader handle, or 0 when the source is null (no GL call is made) or when the
     * compile status reads 0 or less.
     */
    fun compileShader(shaderType: Int, shaderSource: String?): Int {
        return if (shaderSource == null) {
            0
        } else {
            val compileStatus = IntArray(1)
            val glCreateShader = glCreateShader(shaderType)
            glShaderSource(glCreateShader, shaderSource)
            // the error flag is read after each call so it does not leak into later checks
            var glGetError = glGetError()
            if (glGetError != 0) {
                Integer.toHexString(glGetError)
            }
            glCompileShader(glCreateShader)
            glGetError = glGetError()
            if (glGetError != 0) {
                Integer.toHexString(glGetError)
            }
            // GL_COMPILE_STATUS is written into compileStatus[0]; GL_TRUE (1) is the only success
            // value.
            glGetShaderiv(glCreateShader, GL_COMPILE_STATUS, compileStatus, 0)
            glGetError = glGetError()
            if (glGetError != 0) {
                Integer.toHexString(glGetError)
            }
            if (compileStatus[0] <= 0) {
                glGetShaderInfoLog(glCreateShader)
                0
            } else {
                glCreateShader
            }
        }
    }

    /**
     * Deletes the given texture names in one glDeleteTextures call, and does nothing when called
     * with no arguments. Example: (5, 0, 7) deletes [5, 7], while (0, 0) makes a call with count
     * 0.
     */
    @JvmStatic
    fun deleteTextures(vararg textures: Int) {
        if (!textures.isEmpty()) {
            var validTextures = textures
            // The loop only searches for a zero id; when none is found the caller's array is
            // passed on unchanged.
            for (texture in textures) {
                if (texture != 0) {
                    continue
                }

                // a zero id is present: only the non-zero ids are deleted
                val list = ArrayList<Int>()
                for (id in textures) {
                    if (id != 0) {
                        list.add(id)
                    }
                }

                val filtered = IntArray(list.size)
                for (idx in 0 until list.size) {
                    filtered[idx] = list[idx]
                }

                validTextures = filtered
                break
            }

            glDeleteTextures(validTextures.size, validTextures, 0)
        }
    }

    /**
     * Writes the colour as normalized RGBA into slots 0..3, so the array needs at least four
     * entries. Example: 0x80FF0000 gives 1, 0, 0 and 128/255 ≈ 0.502.
     */
    @JvmStatic
    fun putColor(vertexBuffer: FloatArray, color: Int) {
        vertexBuffer[0] = Color.red(color) / 255.0f
        vertexBuffer[1] = Color.green(color) / 255.0f
        vertexBuffer[2] = Color.blue(color) / 255.0f
        vertexBuffer[3] = Color.alpha(color) / 255.0f
    }

    /**
     * Repeats one normalized RGBA colour for four vertices across position through position + 15,
     * so vertexBuffer needs at least position + 16 entries.
     */
    fun fillColorVertices(color: Int, position: Int, vertexBuffer: FloatArray) {
        val r = Color.red(color) / 255.0f
        val g = Color.green(color) / 255.0f
        val b = Color.blue(color) / 255.0f
        val a = Color.alpha(color) / 255.0f
        vertexBuffer[position + 0] = r
        vertexBuffer[position + 1] = g
        vertexBuffer[position + 2] = b
        vertexBuffer[position + 3] = a
        vertexBuffer[position + 4] = r
        vertexBuffer[position + 5] = g
        vertexBuffer[position + 6] = b
        vertexBuffer[position + 7] = a
        vertexBuffer[position + 8] = r
        vertexBuffer[position + 9] = g
        vertexBuffer[position + 10] = b
        vertexBuffer[position + 11] = a
        vertexBuffer[position + 12] = r
        vertexBuffer[position + 13] = g
        vertexBuffer[position + 14] = b
        vertexBuffer[position + 15] = a
    }

    /**
     * Writes the same four values (left, top, right, bottom) four times across position through
     * position + 15, so the array needs position + 16 entries.
     */
    fun fillQuadVertices(left: Float, top: Float, right: Float, bottom: Float, vertexBuffer: FloatArray, position: Int) {
        vertexBuffer[position + 0] = left
        vertexBuffer[position + 1] = top
        vertexBuffer[position + 2] = right
        vertexBuffer[position + 3] = bottom
        vertexBuffer[position + 4] = left
        vertexBuffer[position + 5] = top
        vertexBuffer[position + 6] = right
        vertexBuffer[position + 7] = bottom
        vertexBuffer[position + 8] = left
        vertexBuffer[position + 9] = top
        vertexBuffer[position + 10] = right
        vertexBuffer[position + 11] = bottom
        vertexBuffer[position + 12] = left
        vertexBuffer[position + 13] = top
        vertexBuffer[position + 14] = right
        vertexBuffer[position + 15] = bottom
    }

    /**
     * Returns 1 for values within 0.001 of zero and 0 otherwise, so on the 0/1 values of
     * TEXTURE_COORDS it swaps 0 and 1.
     */
    fun isNearZero(value: Float): Float {
        return if (Math.abs(value) < 0.001) 1.0f else 0.0f
    }

    /**
     * With invert true, u is kept and v is flipped, giving 0,0, 1,0, 0,1, 1,1. With invert false
     * the shared TEXTURE_COORDS array itself is returned, not a copy, so writing into it changes
     * what every later caller gets.
     */
    fun getTextureCoords(invert: Boolean): FloatArray {
        return if (invert) {
            floatArrayOf(
                TEXTURE_COORDS[0], isNearZero(TEXTURE_COORDS[1]),
                TEXTURE_COORDS[2], isNearZero(TEXTURE_COORDS[3]),
                TEXTURE_COORDS[4], isNearZero(TEXTURE_COORDS[5]),
                TEXTURE_COORDS[6], isNearZero(TEXTURE_COORDS[7])
            )
        } else {
            TEXTURE_COORDS
        }
    }

    /**
     * Returns the unmasked file bytes as UTF-8 text. It returns null when the file can't be read,
     * is shorter than two bytes, the key isn't exactly eight bytes long, or the trailer check
     * fails.
     */
    fun readMaskedString(filePathPtrOrStr: String?): String? {
        val bysted = FileUtils.readBytes(filePathPtrOrStr) ?: return null
        val key = MaskKeyHolder.key.value
        var byted = null as ByteArray?
        if (bysted.size >= 2 && key.size == 8) {
            // Example: a 10-byte file gives dataLength 8, so bytes 0..7 are unmasked and bytes 8
            // and 9 form the trailer.
            val dataLength = bysted.size - 2
            byted = ByteArray(dataLength)
            var value = 0
            // Each byte is XORed with key byte idx % 8, so the key repeats every eight bytes;
            // value accumulates the XOR of every unmasked byte for the trailer check.
            for (idx in 0 until dataLength) {
                val byte = (bysted.get(idx).toInt() xor key.get(idx % 8).toInt()).toByte()
                byted.set(idx, byte)
                value = value xor byte.toInt()
            }
            // the two trailing bytes are checksums of the unmasked data against the key
            if (bysted.get(dataLength) != (key.get(0).toInt() xor value).toByte() ||
                bysted.get(bysted.size - 1) != (key.get(1).toInt() xor value).toByte()
            ) {
                byted = null
            }
        }
        if (byted != null) {
            return try {
                String(byted, StandardCharsets.UTF_8)
            } catch (e: UnsupportedEncodingException) {
                null
            }
        }
        return null
    }

    /**
     * With textureId 0, a new texture is generated, configured and filled with the whole bitmap.
     * Otherwise the existing texture is bound and the bitmap is written over its top-left corner,
     * which by GL rules must fit inside that texture. Returns 0 for a null bitmap, else the
     * texture id.
     */
    @JvmStatic
    fun loadTexture(bitmap: Bitmap?, textureId: Int, filter: Int, wrap: Int, recycle: Boolean): Int {
        if (bitmap == null) {
            return 0
        } else {
            var textureId = textureId
            if (textureId == 0) {
                val textures = IntArray(1)
                glGenTextures(1, textures, 0)
                glBindTexture(GL_TEXTURE_2D, textures[0])
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, filter.toFloat())
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, filter.toFloat())
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, wrap)
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, wrap)
                textureId = textures[0]
                GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0)
                // Mipmaps are built only when filter is one of the four mipmap minification modes;
                // otherwise only level 0 exists.
                when (filter) {
                    GL_NEAREST_MIPMAP_NEAREST,
                    GL_LINEAR_MIPMAP_NEAREST,
                    GL_LINEAR_MIPMAP_LINEAR,
                    GL_NEAREST_MIPMAP_LINEAR -> glGenerateMipmap(GL_TEXTURE_2D)
                }
            } else {
                // On this path filter and wrap are ignored, and the texture keeps the parameters
                // it already had.
                glBindTexture(GL_TEXTURE_2D, textureId)
                GLUtils.texSubImage2D(GL_TEXTURE_2D, 0, 0, 0, bitmap)
            }

            // Recycling happens after the upload, when the pixels are already in GL; the caller
            // must not use the bitmap afterwards.
            if (recycle) {
                bitmap.recycle()
            }

            return textureId
        }
    }

    /**
     * Bit 4 of flags forces GL_LINEAR over defaultFilter, and bit 16 forces recycling on top of
     * recycle; for example, flags 20 sets both. The texture is always new and clamped to edge on
     * both axes, and 0 is returned when decoding yields no bitmap.
     */
    fun loadTextureFromFile(defaultFilter: Int, flags: Int, filePathOrUri: String?, recycle: Boolean): Int {
        var filter = defaultFilter
        val filterFlag = (flags and 4) != 0
        if (filterFlag) {
            filter = GL_LINEAR
        }

        val recycleFlag = (flags and 16) != 0
        val shouldRecycle = recycleFlag || recycle
        val bitmap = FileUtils.decodeBitmap(filePathOrUri)
        return if (bitmap != null) {
            loadTexture(bitmap, 0, filter, GL_CLAMP_TO_EDGE, shouldRecycle)
        } else 0
    }
}
