/*
 * Tracks time spent on a color detail screen in the shared PaintTracker and mirrors the resumed
 * status into a Compose state flag. It also logs an enter_paint event through the interstitial
 * unit when one exists.
 */
package com.melnelia.housecolor.color

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.melnelia.housecolor.model.ColorDetail

import adstate.AdHolder

import painttracking.PaintTracker

import kotlin.math.max

internal class ColorScreenObserver(
    private val colorDetail: ColorDetail,
    private val state: MutableState<Boolean>
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        PaintTracker.apply {
            currentDetail = colorDetail
            totalMillis = System.currentTimeMillis()
            progress = colorDetail.colorAttribute.progress
            resumedAt = 0L
            counter = 0
        }

        AdHolder.interstitialAds?.logEvent("enter_paint")
    }

    override fun onResume(owner: LifecycleOwner) {
        state.value = true

        // Move the start time forward by the time spent paused
        if (PaintTracker.resumedAt != 0L) {
            // totalMillis holds a start time and resumedAt holds the pause time. Created at
            // 1000000, paused at 1010000 and resumed at 1040000 gives 1030000, so at 1050000 the
            // difference from now is 20000 ms of active time.
            PaintTracker.totalMillis += max(
                System.currentTimeMillis() - PaintTracker.resumedAt, 0L
            )
        }

        PaintTracker.resumedAt = 0L
    }

    override fun onPause(owner: LifecycleOwner) {
        state.value = false

        PaintTracker.resumedAt = System.currentTimeMillis()
    }
}
