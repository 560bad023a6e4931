/*
 * Keeps per-user usage counters in a process-wide key-value store, each mirrored in a field.
 * Readers load the stored value, or 0, only while the field still holds -1. Writers update the
 * field and the store together, so later reads skip the store.
 */
package app.usage

import app.events.EventTracker
import app.storage.MmkvStore

/**
 * Process-wide store backed by the "user_record" file. Each counter is cached in a field, and -1
 * in that field means it has not been loaded yet.
 */
object UserRecord : MmkvStore(MmkvStore.dirPath.value as String, "user_record") {

    /** Cache of "today_first_into_time". */
    var todayFirstIntoTime = -1L

    /** Cache of "into_app_count". */
    var cachedIntMarker = -1

    /** Cache of "new_user_active_time". */
    var totalActiveTime = -1L

    /**
     * Cache of "active_user_active_time"; it holds -1 until getActiveUserActiveTime first loads
     * it.
     */
    private var activeUserActiveTime = -1L

    /**
     * The first read loads the stored value, or 0 if none is stored. The cache and the store are
     * set together so later reads never reload an older value.
     */
    var intoAppDay = -1
        get() {
            if (field == -1) {
                field = getInt("into_app_day", 0)
            }
            return field
        }
        set(value) {
            field = value
            putInt("into_app_day", value)
        }

    /**
     * Returns totalActiveTime, loading it from "new_user_active_time" (0 if absent) while the
     * field still holds -1.
     */
    fun readActiveTime(): Long {
        if (totalActiveTime == -1L) {
            totalActiveTime = getLong("new_user_active_time", 0L)
        }
        return totalActiveTime
    }

    fun getActiveUserActiveTime(): Long {
        if (activeUserActiveTime == -1L) {
            activeUserActiveTime = getLong("active_user_active_time", 0L)
        }
        return activeUserActiveTime
    }

    /**
     * Example: stored 1000 plus a duration of 20000000 adds only 14400000, giving 14401000. The
     * store is written before the event is logged.
     */
    fun addActiveUserActiveTime(duration: Long) {
        // Loading through the getter first means the addition builds on the stored total; each
        // addition is clamped to between zero and four hours.
        activeUserActiveTime = getActiveUserActiveTime() + duration.coerceIn(0L, 14400 * 1000L)
        putLong("active_user_active_time", activeUserActiveTime)
        EventTracker.logActiveEvents()
    }
}
