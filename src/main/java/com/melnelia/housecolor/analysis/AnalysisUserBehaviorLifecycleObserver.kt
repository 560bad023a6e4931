/*
 * Measures how long the owner stays resumed, and when it pauses logs an activity_time event with
 * that length in whole seconds.
 */
package com.melnelia.housecolor.analysis

import usage.ForegroundTime

import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.analytics2.EventTracker as AnalyticsLogger

import kotlin.math.max

internal class AnalysisUserBehaviorLifecycleObserver : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        ForegroundTime.startedAt = System.currentTimeMillis()
    }

    override fun onPause(owner: LifecycleOwner) {
        var futuresTimestamp = System.currentTimeMillis() - ForegroundTime.startedAt

        // A negative difference is clamped to 0, so it falls under the logging threshold.
        futuresTimestamp = max(futuresTimestamp, 0L)

        // Foreground time is capped at two hours
        val maxDuration = 7200 * 1000L
        futuresTimestamp = if (futuresTimestamp > maxDuration) {
            maxDuration
        } else {
            futuresTimestamp
        }

        // Whole seconds, truncated: 90500 ms gives 90, and a capped value gives 7200. Only values
        // above 5 are logged, so 5999 ms (5 s) is dropped.
        val duration = futuresTimestamp / 1000
        if (duration > 5L) {
            val params = Bundle().apply {
                putLong("time_duration", duration)
            }

            AnalyticsLogger.logEvent(params, "activity_time")
        }
    }
}
