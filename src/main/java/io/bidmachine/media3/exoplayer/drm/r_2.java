/*
 * Tests in a @DoNotInline static method whether a throwable is a platform MediaDrmResetException;
 * a null argument yields false.
 */
package io.bidmachine.media3.exoplayer.drm;

import android.media.MediaDrmResetException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public final class r_2 {
    private r_2() {}

    @DoNotInline
    public static boolean isMediaDrmResetException(@Nullable Throwable error) {
        return error instanceof MediaDrmResetException;
    }
}
