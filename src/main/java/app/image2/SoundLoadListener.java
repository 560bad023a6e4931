/*
 * Accepts SoundPool load-complete callbacks and takes no action on them.
 */
package app.image2;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {

    }
}
