package io.bidmachine.media3.exoplayer.drm;

import java.util.UUID;

/** Acquires media DRM instances through {@link FrameworkMediaDrm}. */
public final class s_2 implements ExoMediaDrm.Provider {

  /**
   * Each call opens a new FrameworkMediaDrm for the given scheme UUID.
   */
  @Override
  public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
    return FrameworkMediaDrm.b(uuid);
  }
}
