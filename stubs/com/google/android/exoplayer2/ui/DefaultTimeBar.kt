// Stand-in for ExoPlayer's time bar (ExoPlayer is not in the build): d(false) ends scrubbing.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.view.View

open class DefaultTimeBar(context: Context) : View(context) {
    var scrubbing = false
        private set

    fun d(canceled: Boolean) {
        scrubbing = false
        invalidate()
    }
}
