// Stand-in for the Facebook SDK's app-events flush reason (obfuscated name kept).
package com.facebook.appevents

enum class p_2 {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT,
}
