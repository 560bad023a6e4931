/*
 * Records a ColorSession to a video file: a FrameRenderer draws frames into a VideoEncoder's input
 * surface, and the encoder feeds a MediaMuxerWrapper that writes the file. start asks
 * MediaCodecList which encoders match each EncoderType, then either reuses the type and codec name
 * saved in settings or walks the candidates through advanceEncoder. Each attempt runs through
 * startMuxer. When the encoder listener calls stop or restartEncoder, the renderer and encoder are
 * torn down, the temp file is deleted unless cancelled, and the next candidate is tried. All state
 * lives in this one object, and isRunning allows only one recording at a time.
 */
package app.video

import android.media.MediaCodecList
import app.color3.ColorSession
import app.encoder.EncoderListener
import app.encoder.EncoderType
import app.encoder.MediaMuxerWrapper
import app.encoder.VideoEncoder
import app.share.PhotoActionHandler
import app.storage.MmkvStore
import app.video.player.VideoPlayerBuilder
import render.frame.FrameRenderer
import render.frame.FrameRendererListener
import storage.StoragePaths
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Singleton that records image frames to video, trying the available encoders in turn.
 */
object VideoRecorder: FrameRendererListener, EncoderListener {

    /**
     * Holds the muxer for the current attempt; it is replaced on each attempt and cleared when the
     * candidates run out.
     */
    internal var muxerHolder: MediaMuxerWrapper? = null
    private val baseDir = StoragePaths.moviesFallbackPath.value
    private val filePrefix = StoragePaths.videoTempPath.value
    private var videoWidth = 512
    private var videoHeight = 512
    internal var currentPath = ""
    internal var isRunning = false
    /**
     * When set, deleteTempFile keeps the file at currentPath instead of removing it.
     */
    internal var isCancelled = false
    internal var useLocalDir = false
    private var inputData: ColorSession? = null

    internal var callback: PhotoActionHandler? = null
    internal var currentEncoder: EncoderType = EncoderType.PRIMARY
    internal var currentName = ""
    /**
     * Index of the next codec name to try within the current encoder type.
     */
    private var nameIndex = -1
    private var nameList: List<String> = emptyList()
    /**
     * Index into encoderList of the type being tried; once it reaches the list size, the attempts
     * are over.
     */
    private var encoderIndex = -1
    private var encoderList: List<EncoderType> = emptyList()
    internal var glRenderer: FrameRenderer? = null
    internal var encoderHolder: VideoEncoder? = null
    /**
     * Stores the preferred encoder type and codec name under encode_type_key and encode_name_key,
     * and start reads them.
     */
    internal val settingsLazy: Lazy<MmkvStore> = lazy(VideoRecordProvider)

    fun start(data: ColorSession,
              isFullHeight: Boolean,
              isLocalDir: Boolean,
              isHighQuality: Boolean,
              callback: PhotoActionHandler) {

        // A second start while a recording is running is ignored; isRunning is cleared only when
        // the candidates are exhausted.
        if (isRunning) return

        useLocalDir = isLocalDir
        isCancelled = false
        isRunning = true

        // Width depends only on quality, and height on both flags: full height with high quality
        // gives 1024x1820, full height alone gives 512x912, and otherwise the frame is square at
        // 1024 or 512.
        videoWidth = if (isFullHeight) if (isHighQuality) 1024 else 512 else if (isHighQuality) 1024 else 512
        videoHeight = if (isFullHeight) if (isHighQuality) 1820 else 912 else if (isHighQuality) 1024 else 512

        this.callback = callback
        inputData = data

        val available = EncoderType.entries.toList()

        try {
            val codecCount = MediaCodecList.ALL_CODECS
            val codecList = MediaCodecList(codecCount)
            val codecs = codecList.codecInfos
            // Each type receives the names of every encoder whose name contains its codecMatch,
            // ignoring case, so one codec can be listed under several types. If listing the codecs
            // throws, the types keep the names they already had.
            available.forEach { type ->
                val names = mutableListOf<String>()
                codecs.forEach { info ->
                    if (info.isEncoder && info.name.contains(type.codecMatch, ignoreCase = true)) {
                        names.add(info.name)
                    }
                }
                type.setNames(names)
            }
        } catch (_: Exception) {
        }

        encoderList = available
        encoderIndex = 0
        nameIndex = 0
        glRenderer = FrameRenderer()

        // The saved choice is used directly only when both the stored type and the stored codec
        // name match a current candidate. encoderIndex stays 0 in that case, so if the saved
        // choice fails, the search restarts from the first type.
        val matchedEncoder = encoderList.firstOrNull { it.name == settingsLazy.value.getString("encode_type_key", null) }
        if (matchedEncoder != null) {
            currentEncoder = matchedEncoder
            val matchedName = currentEncoder.names().firstOrNull { it == settingsLazy.value.getString("encode_name_key", null) }
            if (matchedName != null) {
                currentName = matchedName
                startMuxer()
                return
            }
        }
        advanceEncoder()
    }

    /**
     * Example with types A (codecs n1, n2) and B (no codecs): the calls try A/n1, then A/n2, then
     * reset nameIndex, move to B and recurse. B is tried once with an empty codec name, and the
     * next call finds the index at the list size and ends.
     */
    private fun advanceEncoder() {
        if (encoderIndex < encoderList.size) {
            currentEncoder = encoderList[encoderIndex]
            nameList = currentEncoder.names()
            if (nameList.isEmpty()) {
                encoderIndex++
                currentName = ""
                startMuxer()
            } else if (nameIndex < nameList.size) {
                currentName = nameList[nameIndex]
                nameIndex += 1
                startMuxer()
            } else {
                nameIndex = 0
                encoderIndex += 1
                advanceEncoder()
            }
        } else {
            // Teardown runs only while isRunning is still set, so a second exhaustion just resets
            // the indices and notifies the callback again.
            nameIndex = 0
            encoderIndex = 0
            callback?.setIdleState()
            if (isRunning) {
                isRunning = false
                callback = null
                glRenderer?.destroy()
                glRenderer = null
                encoderHolder?.stop()
                encoderHolder = null
                muxerHolder = null
                deleteTempFile()
            }
        }
    }

    override fun restartEncoder() {
        glRenderer?.destroy()
        encoderHolder?.stop()
        deleteTempFile()
        advanceEncoder()
    }

    /**
     * If inputData is null, no file or encoder is created and no further candidate is tried.
     */
    private fun startMuxer() {
        if (inputData == null) return

        var videoExt = "."
        val prefix = buildFileName()
        videoExt += currentEncoder.extension
        // With useLocalDir the path is baseDir followed by video_yyyy_MM_dd_HHmmss and the
        // extension; otherwise it is filePrefix, a space, then the same name.
        currentPath = if (useLocalDir) baseDir + prefix + videoExt else filePrefix + " " + prefix + videoExt

        // Failure to create the parent directory is ignored, so any write error surfaces from the
        // muxer or encoder instead.
        try {
            val outputFile = File(currentPath)
            val parentDir = outputFile.parentFile
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs()
            }
        } catch (_: Exception) {
        }

        val holder = MediaMuxerWrapper(currentPath, currentEncoder.muxerFormat)
        muxerHolder = holder
        // Registers the video track once and starts the muxer when it is allowed to
        if (!holder.videoTrackAdded) {
            holder.videoTrackAdded = true
            holder.startRequested = true
            if (holder.trackAdded) {
                holder.mediaMuxer?.start()
                holder.isStarted = true
            }
        }
        encoderHolder = VideoEncoder()
        encoderHolder?.mimeType = currentEncoder.mimeType
        encoderHolder?.codecName = currentName
        encoderHolder?.listener = this
        encoderHolder?.start(videoWidth, videoHeight, muxerHolder!!)

        // If the codec fails to start, listener, set to this object above, runs stop, which tears
        // down and tries the next candidate before returning here.
        if (encoderHolder != null && encoderHolder!!.configured) {
            encoderHolder!!.run {
                finished = false
                try {
                    codec.start()
                } catch (_: Exception) {
                    listener?.stop()
                    return
                }
            }
        }

        // Without an input surface there is nothing to render into, so the attempt moves straight
        // to the next candidate.
        val renderSurface = encoderHolder?.inputSurface
        if (renderSurface != null) {
            glRenderer?.listener = this
            glRenderer?.run {
                viewWidth = videoWidth
                viewHeight = videoHeight
                // The first attempt builds a player on the encoder surface; later attempts reuse
                // the player and only swap in the new surface.
                if (player == null) {
                    player = VideoPlayerBuilder().run {
                        surface = renderSurface
                        frameSource = glRenderer!!
                        autoStart = true
                        build()
                    }.apply {
                        frameRate = glRenderer!!.frameRate
                        start()
                    }
                    player?.run {
                        val w = glRenderer!!.viewWidth
                        val h = glRenderer!!.viewHeight
                        prepare()
                        player?.setViewSize(w, h)
                        player?.play()
                    }
                } else {
                    player?.setSurface(renderSurface)
                    player?.run {
                        prepare()
                        setViewSize(videoWidth, videoHeight)
                        play()
                    }
                }
            }

            glRenderer?.run {
                val data = inputData!!
                // The session is reloaded into the renderer when it differs from the current frame
                // source or when no render is pending, and the pending flag is then cleared.
                val needsRefresh = data != frameSource || !renderPending.get()
                if (needsRefresh) {
                    needsReload = true
                    frameSource = data
                    overlayRenderer.setData(data, false)
                    mainRenderer.run {
                        sketchType = data.mode
                        notifyListener()
                    }
                    renderPending.set(false)
                }
            }
        } else {
            advanceEncoder()
        }
    }

    override fun stop() {
        glRenderer?.destroy()
        encoderHolder?.stop()
        deleteTempFile()
        advanceEncoder()
    }

    /**
     * The temp file is deleted only when it exists and the recording was not cancelled; errors
     * during deletion are ignored.
     */
    internal fun deleteTempFile() {
        if (!isCancelled) {
            try {
                val file = File(currentPath)
                if (file.exists()) {
                    file.delete()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Uses the default locale and time zone; the name has one-second resolution, so attempts
     * within the same second reuse the same path.
     */
    private fun buildFileName(): String {
        val formatter = SimpleDateFormat("yyyy_MM_dd_HHmmss")
        val date = formatter.format(Date(System.currentTimeMillis()))
        return "video_$date"
    }
}
