/*
 * Holds a fixed list of event configs, keeps the ones that convert cleanly into ConfiguredEvent,
 * and logs each kept event to the analytics tracker whenever all its conditions match.
 * activeEvents is built when the object is first touched, which forces the lazy configs.
 * logActiveEvents then reads it on every call, and nothing in this object records which events
 * were already sent, so an event whose conditions still match is sent again on the next call.
 */
package app.events

import com.melnelia.housecolor.bean.event.EventCondition
import com.melnelia.housecolor.bean.event.EventConfig

import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker as Tracker

object EventTracker {

    val configs by lazy {
        arrayListOf(
            EventConfig(
                "24h_active20min", // 使用24小时，有效使用超过20分钟
                1,
                0, listOf(
                (EventCondition(
                    1,
                    20L,
                    1
                )),
                (EventCondition(
                    2,
                    1L,
                    -1
                ))
            )
            ),
            EventConfig(
                "72h_finish_30_stage", // 使用3天，通过30个关卡
                1,
                0, listOf(
                (EventCondition(
                    3,
                    30L,
                    0
                )),
                (EventCondition(
                    2,
                    3L,
                    -1
                ))
            )
            )
        )
    }

    /**
     * Invalid configs are dropped here, so key!! cannot fail because isValid already required a
     * non-blank key. A later config with the same key would replace an earlier one in the map.
     */
    val activeEvents = mutableMapOf<String, ConfiguredEvent>().apply {
        for (config in configs) {
            val configuredEvent = ConfiguredEvent(config)
            if (configuredEvent.isValid()) {
                put(config.key!!, configuredEvent)
            }
        }
    }

    fun logActiveEvents() {
        for (event in activeEvents.values) {
            if (event.conditions.isEmpty()) {
                continue
            }
            var allValid = true
            // Every condition must match; the loop stops at the first one that does not.
            for (condition in event.conditions) {
                if (!condition.matches()) {
                    allValid = false
                    break
                }
            }
            if (!allValid) {
                continue
            }
            val config = event.config
            val key = config.key!!
            // Behavior 1 and 2 have their own sources; any other value, not just 0, falls back to
            // EveryTime.
            val source = when (config.behavior) {
                1 -> {
                    AnalyticsSource.AppLifecycle
                }

                2 -> {
                    AnalyticsSource.ActivityLifecycle
                }

                else -> {
                    //0
                    AnalyticsSource.EveryTime
                }
            }
            // Platform code passed to the tracker.
            val platform = when (event.platform.ordinal) {
                // Mapped by ordinal, so reordering AdPlatform's entries changes the code sent. An
                // ordinal above 3 throws before runCatching is reached, so it escapes and stops
                // the remaining events in this pass.
                0 -> {
                    0
                }

                1 -> {
                    4
                }

                2 -> {
                    16
                }

                3 -> {
                    2
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            // Failures while logging are ignored.
            runCatching {
                // The third argument is always null here, and the Result from runCatching is
                // discarded, so nothing here records whether the send worked.
                Tracker.tracker
                    .trackEvent(
                        platform,
                        key,
                        null,
                        source
                    )
            }
        }
    }

}
