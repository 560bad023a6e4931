/*
 * Passes DRM session events back to an OfflineLicenseHelper so that anything waiting on its
 * drmListenerConditionVariable can continue. Loaded, restored and removed keys and session manager
 * errors all open the variable the same way. The event data itself is not stored.
 */
package io.bidmachine.media3.exoplayer.drm;

import androidx.annotation.Nullable;

import io.bidmachine.media3.exoplayer.source.MediaSource;

/** Opens the helper's condition variable whenever a DRM keys or session manager event arrives. */
public final class z_2 implements DrmSessionEventListener {
  /**
   * The helper whose condition variable is opened; it is set once, in the constructor.
   */
  final OfflineLicenseHelper this$0;

  public z_2(OfflineLicenseHelper helper) {
    this$0 = helper;
  }

  @Override
  public void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    this$0.drmListenerConditionVariable.open();
  }

  /**
   * Errors also open the variable, so a waiter is released on failure as well as on success; the
   * exception is not passed on.
   */
  @Override
  public void onDrmSessionManagerError(int windowIndex,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
    this$0.drmListenerConditionVariable.open();
  }

  @Override
  public void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    this$0.drmListenerConditionVariable.open();
  }

  @Override
  public void onDrmKeysRemoved(
      int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    this$0.drmListenerConditionVariable.open();
  }
}
