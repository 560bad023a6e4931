/*
 * Sets the static field b of b_2 to null when the observed owner is destroyed.
 */
package com.melnelia.framework

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.facebook.applinks.b_2

internal class ContextManagerActivityObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        b_2.b = null
    }
}
