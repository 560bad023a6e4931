/*
 * Pairs one MediaMuxer with the flags and track index that decide when it may start.
 */
package app.encoder

import android.media.MediaMuxer

/**
 * The muxer of one recording. It starts once both a start was requested and the encoder's track
 * was added, whichever comes last; samples written before that are dropped by the encoder.
 */
class MediaMuxerWrapper(path: String, format: Int) {
    /**
     * Any exception while constructing, such as a bad path, leaves this null, and isPrepared then
     * reports false.
     */
    var mediaMuxer: MediaMuxer? = try {
        MediaMuxer(path, format)
    } catch (e: Exception) {
        null
    }

    /** The video encoder of this recording is registered. */
    var videoTrackAdded = false
    var startRequested = false
    var trackAdded = false
    var trackIndex = -1
    var isStarted = false

    val isPrepared: Boolean
        get() = mediaMuxer != null
}
