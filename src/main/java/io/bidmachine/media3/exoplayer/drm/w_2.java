/*
 * Calls MediaDrm APIs through @DoNotInline static methods. One asks whether a MIME type needs a
 * secure decoder. The other tags an open DRM session with the player's log session id.
 */
package io.bidmachine.media3.exoplayer.drm;

import android.media.MediaDrm;
import android.media.metrics.LogSessionId;

import androidx.annotation.DoNotInline;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;

public final class w_2 {
    private w_2() {}

    @DoNotInline
    public static boolean requiresSecureDecoder(MediaDrm mediaDrm, String mimeType) {
        return mediaDrm.requiresSecureDecoder(mimeType);
    }

    @DoNotInline
    public static void setLogSessionIdOnMediaDrmSession(
            MediaDrm mediaDrm, byte[] openSessionId, PlayerId playerId) {
        LogSessionId logSessionId = playerId.getLogSessionId();
        // A session is tagged only when the player has an id other than LOG_SESSION_ID_NONE;
        // otherwise it is left untouched.
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            MediaDrm.PlaybackComponent playbackComponent =
                    Assertions.checkNotNull(mediaDrm.getPlaybackComponent(openSessionId));
            playbackComponent.setLogSessionId(logSessionId);
        }
    }
}
