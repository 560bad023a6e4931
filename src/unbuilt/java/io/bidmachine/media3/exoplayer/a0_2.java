/*
 * Fans out video frame metadata and camera motion callbacks to two listener slots each. One slot
 * in each pair is set directly by a player message, and the other is taken from a
 * SphericalGLSurfaceView. handleMessage fills the slots for message types 7, 8 and 10000. Each
 * callback calls the surface view's listener first, then the directly set one, and skips any slot
 * that is null. A new message replaces a slot rather than adding to it, so the earlier listener
 * stops getting callbacks.
 */
package io.bidmachine.media3.exoplayer;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.video.VideoFrameMetadataListener;
import io.bidmachine.media3.exoplayer.video.spherical.CameraMotionListener;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

public final class a0_2 implements VideoFrameMetadataListener, CameraMotionListener,
            PlayerMessage.Target {

    /**
     * Message type whose payload is a {@link VideoFrameMetadataListener} instance, or null.
     */
    public static final int MSG_SET_VIDEO_FRAME_METADATA_LISTENER = 7;

    /**
     * Message type whose payload is a {@link CameraMotionListener} instance, or null.
     */
    public static final int MSG_SET_CAMERA_MOTION_LISTENER = 8;

    /**
     * Message type whose payload is a {@link SphericalGLSurfaceView} instance, or null.
     */
    public static final int MSG_SET_SPHERICAL_SURFACE_VIEW = 10000;

    /**
     * Filled only by the surface view message; a null view clears both internal slots together.
     */
    @Nullable private VideoFrameMetadataListener internalVideoFrameMetadataListener;
    @Nullable private CameraMotionListener internalCameraMotionListener;
    /**
     * Set by messages 7 and 8; a null payload empties the slot.
     */
    @Nullable private VideoFrameMetadataListener videoFrameMetadataListener;
    @Nullable private CameraMotionListener cameraMotionListener;

    a0_2() {
    }

    @Override
    public void handleMessage(int messageType, @Nullable Object message) {
        // Unknown message types match no case and leave every slot unchanged.
        switch (messageType) {
            case MSG_SET_VIDEO_FRAME_METADATA_LISTENER:
                // A payload of the wrong type throws ClassCastException here.
                videoFrameMetadataListener = (VideoFrameMetadataListener) message;
                break;
            case MSG_SET_CAMERA_MOTION_LISTENER:
                cameraMotionListener = (CameraMotionListener) message;
                break;
            case MSG_SET_SPHERICAL_SURFACE_VIEW:
                SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) message;
                if (surfaceView == null) {
                    internalVideoFrameMetadataListener = null;
                    internalCameraMotionListener = null;
                } else {
                    // Both listeners are read from the view once, when the message arrives.
                    internalVideoFrameMetadataListener = surfaceView.getVideoFrameMetadataListener();
                    internalCameraMotionListener = surfaceView.getCameraMotionListener();
                }
                break;
        }
    }

    @Override
    public void onCameraMotion(long timeUs, float[] rotation) {
        // With both slots empty the callback does nothing; with both set, the internal one runs
        // first.
        if (internalCameraMotionListener != null) {
            internalCameraMotionListener.onCameraMotion(timeUs, rotation);
        }
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotion(timeUs, rotation);
        }
    }

    @Override
    public void onCameraMotionReset() {
        if (internalCameraMotionListener != null) {
            internalCameraMotionListener.onCameraMotionReset();
        }
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }

    @Override
    public void onVideoFrameAboutToBeRendered(
            long presentationTimeUs, long releaseTimeNs, Format format, @Nullable MediaFormat mediaFormat) {
        // Same order as the camera callbacks: the surface view listener runs before the directly
        // set one.
        if (internalVideoFrameMetadataListener != null) {
            internalVideoFrameMetadataListener.onVideoFrameAboutToBeRendered(
                    presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
        if (videoFrameMetadataListener != null) {
            videoFrameMetadataListener.onVideoFrameAboutToBeRendered(
                    presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }

}
