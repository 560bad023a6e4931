package app.usage;

import app.events.EventTracker;
import app.storage.MmkvStore;

import kotlin.ranges.RangesKt;

/**
 * Process-wide store backed by the "user_record" file. Each counter is cached in a static field,
 * and -1 in that field means it has not been loaded yet.
 */
public final class UserRecord extends MmkvStore {
    public static final UserRecord INSTANCE;

    public static long cachedLongValue;

    public static int intoAppDay;

    public static long newUserActiveTime;

    public static long activeUserActiveTime;

    public static int cachedIntValue;

    static {
        UserRecord userRecord = new UserRecord((String) MmkvStore.dirPath.getValue(), "user_record");
        INSTANCE = userRecord;
        cachedLongValue = -1L;
        activeUserActiveTime = -1L;
        intoAppDay = -1;
        newUserActiveTime = -1L;
        cachedIntValue = -1;
    }

    public final int getIntoAppDay() {
        // The first read loads the stored value, or 0 if none is stored. A stored value of -1
        // would be read again on every call.
        if (intoAppDay == -1) {
            intoAppDay = getInt("into_app_day", 0);
        }
        return intoAppDay;
    }

    public final long getNewUserActiveTime() {
        if (newUserActiveTime == -1) {
            newUserActiveTime = getLong("new_user_active_time", 0L);
        }
        return newUserActiveTime;
    }

    public final long getActiveUserActiveTime() {
        if (activeUserActiveTime == -1) {
            activeUserActiveTime = getLong("active_user_active_time", 0L);
        }
        return activeUserActiveTime;
    }

    public final void addActiveUserActiveTime(long duration) {
        // Loading through the getter first means the addition builds on the stored total, even if
        // nothing read it earlier.
        long current = getActiveUserActiveTime();
        // each addition is clamped to between zero and four hours
        activeUserActiveTime = current + RangesKt.coerceIn(duration, 0L, 14400 * 1000L);
        // For example, a five-hour duration adds 14,400,000 ms and a negative one adds 0.
        putLong("active_user_active_time", activeUserActiveTime);
        EventTracker.logActiveEvents();
    }

    /**
     * The cache and the store are set together so later getters never reload an older value.
     */
    public final void setIntoAppDay(int i) {
        intoAppDay = i;
        putInt("into_app_day", i);
    }

    public UserRecord(String str, String str2) {
        super(str, str2);
    }
}
