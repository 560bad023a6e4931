/*
 * Wraps instanceof tests for two platform DRM exception types in @DoNotInline static methods. Each
 * returns false for a null argument, because instanceof is false on null.
 */
package io.bidmachine.media3.exoplayer.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public final class p_2 {
    private p_2() {}

    @DoNotInline
    public static boolean isDeniedByServerException(@Nullable Throwable error) {
        return error instanceof DeniedByServerException;
    }

    @DoNotInline
    public static boolean isNotProvisionedException(@Nullable Throwable error) {
        return error instanceof NotProvisionedException;
    }
}
