/*
 * Detects a platform MediaDrmStateException and turns it into an error code. It parses the
 * exception's diagnostic info, then maps that result through
 * Util.getErrorCodeForMediaDrmErrorCode.
 */
package io.bidmachine.media3.exoplayer.drm;

import android.media.MediaDrm;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

import io.bidmachine.media3.common.util.Util;

public final class q_2 {
    private q_2() {}

    @DoNotInline
    public static boolean isMediaDrmStateException(@Nullable Throwable error) {
        return error instanceof MediaDrm.MediaDrmStateException;
    }

    @DoNotInline
    public static int mediaDrmStateExceptionToErrorCode(Throwable error) {
        // The cast is unchecked, so callers must first confirm the type with
        // isMediaDrmStateException, or a ClassCastException is thrown.
        return Util.getErrorCodeForMediaDrmErrorCode(
                Util.getErrorCodeFromPlatformDiagnosticsInfo(
                        ((MediaDrm.MediaDrmStateException) error).getDiagnosticInfo()));
    }
}
