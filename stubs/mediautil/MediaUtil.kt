// Stand-in for the bundled player's Util helpers (renamed in the tree).
package mediautil

import android.media.AudioFormat
import java.io.Closeable
import java.io.InputStream

object MediaUtil {
    /** The platform channel mask for a channel count, 0 when there is none. */
    @JvmStatic
    fun audioChannelMask(channelCount: Int): Int = when (channelCount) {
        1 -> AudioFormat.CHANNEL_OUT_MONO
        2 -> AudioFormat.CHANNEL_OUT_STEREO
        3 -> AudioFormat.CHANNEL_OUT_STEREO or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        4 -> AudioFormat.CHANNEL_OUT_QUAD
        5 -> AudioFormat.CHANNEL_OUT_QUAD or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        6 -> AudioFormat.CHANNEL_OUT_5POINT1
        8 -> AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
        else -> 0
    }

    @JvmStatic
    fun toByteArray(input: InputStream): ByteArray = input.readBytes()

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: java.io.IOException) {
            // Ignored.
        }
    }
}
