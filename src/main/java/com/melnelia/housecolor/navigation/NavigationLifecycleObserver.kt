/*
 * Starts the navigator on create after clearing its stopped flag; on destroy it marks the
 * navigator stopped, cancels any current job and drops the job reference.
 */
package com.melnelia.housecolor.navigation

import net.brasanix.util.IllegalStateHandler as Navigator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class NavigationLifecycleObserver(
    private val navigator: Navigator
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        navigator.stopped = false
        navigator.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        navigator.stopped = true
        navigator.job?.cancel(null)
        navigator.job = null
    }
}
