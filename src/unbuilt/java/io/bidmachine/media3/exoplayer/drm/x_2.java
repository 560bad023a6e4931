/*
 * Runs one of three static OfflineLicenseHelper methods, e, d or c, on the stored session, helper
 * and result. Type 0 runs e, type 1 runs d, and any other type runs c.
 */
package io.bidmachine.media3.exoplayer.drm;

/** Runs one of several {@link OfflineLicenseHelper} tasks, selected by {@link #b}. */
public final class x_2 implements Runnable {
  public final int b;
  public final OfflineLicenseHelper c;
  public final DrmSession d;
  public final td.x_2 f;

  /**
   * This constructor always sets type 1. The four-argument constructor takes the type from its
   * caller and orders its parameters differently.
   */
  public x_2(DrmSession session, OfflineLicenseHelper helper, td.x_2 result) {
    b = 1;
    c = helper;
    d = session;
    f = result;
  }

  public x_2(OfflineLicenseHelper helper, td.x_2 result, DrmSession session, int type) {
    b = type;
    c = helper;
    f = result;
    d = session;
  }

  @Override
  public final void run() {
    switch (b) {
      case 0:
        OfflineLicenseHelper.e(d, c, f);
        return;
      case 1:
        OfflineLicenseHelper.d(d, c, f);
        return;
      default:
        OfflineLicenseHelper.c(d, c, f);
        return;
    }
  }
}
