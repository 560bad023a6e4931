// Stand-in for BidMachine's copy of Media3's Util (not in the build): the two DRM error-code helpers drm/q_2 calls.
package io.bidmachine.media3.common.util

import android.media.MediaDrm

object Util {
    /** The number at the end of a platform diagnostic string (e.g. "..._neg_2003" gives -2003), or 0 if none. */
    @JvmStatic
    fun getErrorCodeFromPlatformDiagnosticsInfo(diagnosticsInfo: String?): Int {
        // Any trailing digits count here, so "abc123" gives 123; Media3 splits the string on
        // underscores and gives 0 for it.
        val match = Regex("(neg_)?(\\d+)$").find(diagnosticsInfo ?: return 0) ?: return 0
        val code = match.groupValues[2].toIntOrNull() ?: return 0
        return if (match.groupValues[1].isEmpty()) code else -code
    }

    /** Maps a MediaDrm error code to the player's DRM error code (6002 provisioning, 6004 licence, 6005 disallowed, 6006 system). */
    @JvmStatic
    fun getErrorCodeForMediaDrmErrorCode(mediaDrmErrorCode: Int): Int = when (mediaDrmErrorCode) {
        MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG, MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE,
        MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED, MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE,
        MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY -> 6002
        MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE, MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE,
        MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED, MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE,
        MediaDrm.ErrorCodes.ERROR_LICENSE_STATE, MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED -> 6004
        MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY, MediaDrm.ErrorCodes.ERROR_FRAME_TOO_LARGE,
        MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION, MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY,
        MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED, MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED -> 6005
        else -> 6006
    }
}
