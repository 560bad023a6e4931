/*
 * Records the app start time and the current session's start time when the owner is created, and
 * resets both on destroy so that the next creation records fresh values.
 */
package com.melnelia.framework.appenv

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import state.StateStore as AppEnvStore

internal class AppEnvLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // Only a non-positive value is replaced, so a start time that is already set is kept.
        if (AppEnvStore.startTime <= 0L) {
            AppEnvStore.startTime = System.currentTimeMillis()
        }

        val session = AppEnvStore.session()
        val now = System.currentTimeMillis()
        if (session.startedAt <= 0L) {
            session.startedAt = now
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppEnvStore.startTime = 0L
        val session = AppEnvStore.session()
        session.startedAt = -1L
        session.active = false
    }
}
