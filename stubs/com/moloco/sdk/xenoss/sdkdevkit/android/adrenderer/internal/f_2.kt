// Stand-in for an R8-merged attach-state listener of the ad/DivKit view code (obfuscated name kept): kind picks
// what it does for its owner; nothing here reacts.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View

class f_2(val owner: Any?, val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {}
}
