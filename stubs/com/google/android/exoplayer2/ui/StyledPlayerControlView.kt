// Stand-in for ExoPlayer's player controls (ExoPlayer is not in the build): n() hides them.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class StyledPlayerControlView(context: Context) : FrameLayout(context) {
    fun n() {
        visibility = View.GONE
    }
}
