/*
 * Undoes an effect's work when it leaves composition and reads its untyped fields by kind: kind 0
 * expects a list of jobs in first, while any other kind expects a lifecycle owner, an observer and
 * a TipsController in first to third.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.tips.TipsController
import kotlinx.coroutines.Job

/**
 * What an effect undoes when it leaves composition; R8 merged two of them into this name. Kind 0 (the ad
 * player's effect) cancels its collecting jobs; kind 1 (the paint screen's) removes its lifecycle observer and
 * stops the tips timers.
 */
class j1(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            (first as List<Job>).forEach { it.cancel() }
        } else {
            (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            val tips = third as TipsController
            // Either job may be null, and the safe calls skip it.
            tips.job?.cancel()
            tips.resetJob?.cancel()
        }
    }
}
