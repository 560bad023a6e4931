/*
 * Holds an owner, an int and three objects until run is called. Type 0 casts them for
 * OfflineLicenseHelper.a, and any other type casts them for j8_2.a.
 */
package io.bidmachine.media3.exoplayer.drm;

import android.view.ViewGroup;

import com.inmobi.media.f8_2;
import com.inmobi.media.j8_2;

import io.bidmachine.media3.common.Format;

/** Runs a deferred call with the stored arguments, selected by {@link #b}. */
public final class y_2 implements Runnable {
  public final int b;
  public final Object d;
  public final int c;
  public final Object f;
  public final Object g;
  public final Object h;

  /**
   * Arguments are stored uncast, so objects that do not match the type fail with
   * ClassCastException only when run executes.
   */
  public y_2(Object owner, int value, Object first, Object second, Object third, int type) {
    b = type;
    d = owner;
    c = value;
    f = first;
    g = second;
    h = third;
  }

  @Override
  public final void run() {
    switch (b) {
      case 0:
        OfflineLicenseHelper.a((OfflineLicenseHelper) d, c, (byte[]) f, (td.x_2) g, (Format) h);
        return;
      default:
        j8_2.a((j8_2) d, c, (ViewGroup) f, (ViewGroup) g, (f8_2) h);
        return;
    }
  }
}
