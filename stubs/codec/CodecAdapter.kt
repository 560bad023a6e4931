// Stand-in for Media3's MediaCodec adapter interface (renamed in the tree; Media3 is not served here).
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import decoderinput.DecoderInput
import java.nio.ByteBuffer
import videoframes.FrameListener

interface CodecAdapter {
    fun dequeueInputBufferIndex(): Int

    fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int

    fun flush()

    fun getInputBuffer(index: Int): ByteBuffer?

    fun getOutputBuffer(index: Int): ByteBuffer?

    fun getOutputFormat(): MediaFormat

    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)

    fun queueSecureInputBuffer(index: Int, input: DecoderInput, presentationTimeUs: Long)

    fun release()

    fun releaseOutputBuffer(index: Int, render: Boolean)

    fun releaseOutputBuffer(index: Int, renderTimestampNs: Long)

    fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler)

    fun setOutputSurface(surface: Surface)

    fun setParameters(bundle: Bundle)

    fun setVideoScalingMode(mode: Int)
}
