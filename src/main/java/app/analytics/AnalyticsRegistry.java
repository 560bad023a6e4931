/*
 * Holds app-wide analytics state in static fields: a launch counter exposed as LiveData, a session
 * start time, and four lazy values built from AppInfoProvider factories. The getters unwrap a lazy
 * and cast it to its typed result, so each value is built on first access and shared afterwards.
 */
package app.analytics;

import androidx.lifecycle.MutableLiveData;

import app.storage.MmkvStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AnalyticsRegistry {

    /**
     * Starts at 0 so observers get a value before anything else sets it.
     */
    public static final MutableLiveData launchCountLiveData = new MutableLiveData(0);
    public static long sessionStartTime;
    public static final Lazy channelInfoLazy = LazyKt.lazy(AppInfoProvider.ENV);
    /**
     * Read by getAppInfo, not by getClock; Kotlin's default lazy is synchronized, so only one
     * thread runs the factory.
     */
    public static final Lazy clockLazy = LazyKt.lazy(AppInfoProvider.VERSION_INFO);
    public static final Lazy runningInfoLazy = LazyKt.lazy(AppInfoProvider.INSTALL_INFO);
    public static final Lazy sessionLazy = LazyKt.lazy(AppInfoProvider.CHANNEL);

    public static ChannelInfo getChannelInfo() {
        // Reads sessionLazy, which is built from CHANNEL.
        return (ChannelInfo) sessionLazy.getValue();
    }


    public static MmkvStore getClock() {
        // Reads channelInfoLazy, which is built from ENV (the "appEnv" store).
        return (MmkvStore) channelInfoLazy.getValue();
    }


    public static RunningInfo getRunningInfo() {
        return (RunningInfo) runningInfoLazy.getValue();
    }

    public static AppInfo getAppInfo() {
        return (AppInfo) clockLazy.getValue();
    }

}
