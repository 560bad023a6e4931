/*
 * Routes a platform MediaDrm event according to the type given at construction. Type 0 hands all
 * five event arguments to a static FrameworkMediaDrm method, together with the stored instance and
 * listener. Any other type posts a handler message with the event as what and the session id as
 * obj, dropping extra and data.
 */
package io.bidmachine.media3.exoplayer.drm;

import android.media.MediaDrm;
import android.os.Handler;

/**
 * Forwards platform DRM events either to a listener or to a handler, depending on {@link #a}.
 */
public final class t implements MediaDrm.OnEventListener {
  public final int a;
  public final Object b;
  public final Object c;

  public t(int type, Object source, Object target) {
    a = type;
    b = source;
    c = target;
  }

  @Override
  public final void onEvent(
      MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
    switch (a) {
      case 0:
        FrameworkMediaDrm.a(
            (FrameworkMediaDrm) b, (ExoMediaDrm.OnEventListener) c, md, sessionId, event, extra, data);
        return;
      default:
        {
          // Casts the stored target to gi.c_2 and its c field to the type that owns the handler.
          gi.c_2 holder = (gi.c_2) c;
          Handler handler = ((com.google.android.exoplayer2.drm.b_2) holder.c).y;
          handler.obtainMessage(event, sessionId).sendToTarget();
          return;
        }
    }
  }
}
