/*
 * Takes platform audio focus changes and posts each one to the event handler instead of handling
 * it inline, so d_2.handlePlatformAudioFocusChange runs on that handler's thread.
 */
package io.bidmachine.media3.exoplayer;

import android.media.AudioManager;
import android.os.Handler;

import app.dispatch.EventRunnable;

/**
 * Listens for audio focus changes and passes them on via the event handler.
 */
public final class c_2 implements AudioManager.OnAudioFocusChangeListener {

    final d_2 outer;

    private final Handler eventHandler;

    public c_2(d_2 outer, Handler eventHandler) {
        this.outer = outer;
        this.eventHandler = eventHandler;
    }

    /**
     * Static entry point that forwards a focus change to the private handler on the given
     * listener.
     */
    public static void a(c_2 listener, int focusChange) {
        listener._lambda$onAudioFocusChange$0(focusChange);
    }

    private void _lambda$onAudioFocusChange$0(int focusChange) {
        outer.handlePlatformAudioFocusChange(focusChange);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        eventHandler.post(new EventRunnable(this, focusChange, 6));
    }

}
