/*
 * Wraps an asynchronous MediaCodec video encoder that takes frames through an input Surface and
 * passes encoded output to a shared MediaMuxerWrapper. start creates the codec, choosing it by
 * codecName when one is set and by mimeType otherwise, and then calls configure. configure sets
 * the format, registers this object as the codec callback and creates the input surface.
 * onOutputFormatChanged adds the muxer track and starts the muxer if a start was requested.
 * onOutputBufferAvailable then writes samples until end of stream or finished, at which point it
 * tears down the recorder's static state. Failures in configure, start and onError call stop on
 * the listener, which they cast to VideoRecorder.
 */
package app.encoder

import android.content.Intent
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.view.Surface
import app.util4.CommonUtils
import app.video.VideoRecorder
import java.io.File

internal class VideoEncoder() : MediaCodec.Callback() {
    lateinit var codec: MediaCodec
    lateinit var muxer: MediaMuxerWrapper
    var tag: Any? = null
    var listener: EncoderListener? = null
    var configured = false
    private val stagedBuffers: MutableList<Triple<Int, Int, Boolean>> = mutableListOf()
    /**
     * Written by stop and read in the codec callbacks, which may run on different threads, so
     * volatile keeps the flag visible.
     */
    @Volatile
    var finished = false
    var inputSurface: Surface? = null
    /**
     * When left empty, start picks the encoder by mimeType instead.
     */
    var codecName: String = ""
    var mimeType: String = "video/avc"

    /**
     * Throws before the try on non-positive sizes; when called from start, that exception is
     * caught there instead.
     */
    fun configure(codec: MediaCodec, width: Int, height: Int): Boolean {
        if (width <= 0 || height <= 0) {
            throw IllegalArgumentException("Encode width or height is invalid, width: $width, height: $height")
        }
        try {
            val mediaFormat = MediaFormat.createVideoFormat(mimeType, width, height).apply {
                // Bit rate is four bits per pixel per frame area, e.g. 1280x720 gives 1280*4*720 =
                // 3,686,400 bps.
                setInteger(MediaFormat.KEY_BIT_RATE, width * 4 * height)
                setInteger(MediaFormat.KEY_FRAME_RATE, 30)
                // One key frame per second, so every 30th frame at the configured 30 fps.
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
                setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
                )
            }
            // The callback is set before configure so the codec runs in asynchronous mode.
            codec.setCallback(this)
            codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // The surface can only be created after configure.
            inputSurface = codec.createInputSurface()
            return true
        } catch (error: Exception) {
            if (listener != null) {
                val recorder = listener as VideoRecorder
                recorder.stop()
            }
        }
        return false
    }

    /**
     * Stores the muxer first so stop and the output callbacks can reach it even if codec creation
     * fails.
     */
    fun start(width: Int, height: Int, muxer: MediaMuxerWrapper) {
        this.muxer = muxer
        try {
            codec = when {
                codecName.isNotEmpty() -> {
                    MediaCodec.createByCodecName(this.codecName)!!
                }
                else -> {
                    MediaCodec.createEncoderByType(mimeType)!!
                }
            }
            if (configure(codec, width, height)) {
                configured = true
            }
        } catch (error: Exception) {
            if (listener != null) {
                val recorder = listener as VideoRecorder
                recorder.stop()
            }
        }
    }

    /**
     * If start was never called, reading the lateinit muxer throws and the outer catch swallows
     * it, so the codec is not stopped.
     */
    fun stop() {
        try {
            // Set first so any later output callback takes the teardown branch rather than writing
            // to a stopped muxer.
            finished = true
            if (muxer.isPrepared) {
                muxer.startRequested = false
                muxer.trackAdded = false
                try {
                    muxer.mediaMuxer?.stop()
                    muxer.mediaMuxer?.release()
                    muxer.mediaMuxer = null
                } catch (error: Exception) {
                }
            }
            codec.stop()
            codec.release()
        } catch (error: Exception) {
        }
    }

    /**
     * Input arrives through the surface, so there are no input buffers to fill.
     */
    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
    }

    override fun onOutputBufferAvailable(
        codec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo,
    ) {
        val offset = info.offset
        val presentationTimeSeconds = info.presentationTimeUs / 1_000_000
        // Infix and binds tighter than !=, so this tests the end-of-stream bit before the or with
        // finished.
        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0 || finished) {
            // End of stream or stopped: tear down the recorder and persist the encoder choice.
            finished = true
            if (listener != null) {
                VideoRecorder.isCancelled = true
                val callback = VideoRecorder.callback
                callback?.sharePhoto(VideoRecorder.currentPath)
                VideoRecorder.isRunning = false
                VideoRecorder.callback = null
                VideoRecorder.glRenderer?.destroy()
                VideoRecorder.glRenderer = null
                VideoRecorder.encoderHolder?.stop()
                VideoRecorder.encoderHolder = null
                VideoRecorder.muxerHolder = null
                // Saves the encoder type and name in use so they can be read back from settings
                // later.
                VideoRecorder.settingsLazy.value.putString(
                    "encode_type_key",
                    VideoRecorder.currentEncoder.name,
                )
                VideoRecorder.settingsLazy.value.putString("encode_name_key", VideoRecorder.currentName)
                if (VideoRecorder.useLocalDir) {
                    val file = Uri.fromFile(File(VideoRecorder.currentPath))
                    // Broadcasts the media scanner action for the finished file, only when
                    // recording to the local directory.
                    val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", file)
                    try {
                        CommonUtils.appContext.sendBroadcast(intent)
                    } catch (error: Exception) {
                    }
                }
            }
            return
        }
        codec.getOutputBuffer(index)?.let {
            if (info.size > 0) {
                // Restricts the buffer to the valid encoded bytes given by info.
                it.position(info.offset)
                it.limit(info.offset + info.size)
                info.presentationTimeUs = info.presentationTimeUs
                // Samples that arrive before the muxer has started are dropped, but the buffer is
                // still released below.
                if (muxer.isStarted) {
                    muxer.mediaMuxer?.writeSampleData(muxer.trackIndex, it, info)
                }
            }
        }
        // Each output buffer is handed back to the codec so it can be reused.
        codec.releaseOutputBuffer(index, false)
    }

    /**
     * Any codec error stops the recorder when a listener is set.
     */
    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        val name = e.javaClass
        val message = e.message
        if (listener != null) {
            val recorder = listener as VideoRecorder
            recorder.stop()
        }
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        // trackAdded ensures that repeated format changes add only one track.
        if (!muxer.trackAdded) {
            muxer.mediaMuxer?.let { mediaMuxer ->
                val track = try {
                    mediaMuxer.addTrack(format)
                } catch (error: Exception) {
                    // On failure trackAdded stays false, so the next format change tries again.
                    return
                }
                muxer.trackIndex = track
                muxer.trackAdded = true
                // The muxer starts only if a start was already requested; otherwise it stays
                // unstarted and output is dropped.
                if (muxer.startRequested) {
                    muxer.mediaMuxer?.start()
                    muxer.isStarted = true
                }
            }
        }
    }
}
