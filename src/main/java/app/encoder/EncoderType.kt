/*
 * Pairs each video format with its MIME type, a codec-name match string, a file extension and a
 * MediaMuxer output format.
 */
package app.encoder

import android.media.MediaMuxer

/**
 * The video formats a replay can be encoded to, tried in this order. codecMatch picks this type's
 * encoders from the device codec list by name; the names found are kept for the next attempts.
 */
enum class EncoderType(val mimeType: String, val codecMatch: String, val extension: String, val muxerFormat: Int) {
    PRIMARY("video/avc", "avc", "mp4", MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4),
    MPEG4("video/mp4v-es", "mpeg4", "mp4", MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4),
    VP8("video/x-vnd.on2.vp8", "vp8", "webm", MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM);

    /**
     * Enum constants are single instances, so this list is shared process-wide per type. It stays
     * empty until setNames runs, and setNames replaces the list rather than merging into it.
     */
    private var codecNames: List<String> = emptyList()

    fun setNames(names: List<String>) {
        codecNames = names
    }

    fun names(): List<String> = codecNames
}
