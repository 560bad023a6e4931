package app.analytics;

import androidx.lifecycle.MutableLiveData;

import app.storage.MmkvStore;

import runtime.LazyFactory;
import runtime.LazyValue;

public abstract class AnalyticsRegistry {

    /**
     * Starts at 0.
     */
    public static final MutableLiveData launchCountLiveData = new MutableLiveData(0);
    public static long installStamp;
    /**
     * Each value is built on its first getValue and reused after that.
     */
    public static final LazyValue channelInfoLazy = LazyFactory.lazy(AppInfoProvider.STORE);
    public static final LazyValue clockLazy = LazyFactory.lazy(AppInfoProvider.CLOCK);
    public static final LazyValue runningInfoLazy = LazyFactory.lazy(AppInfoProvider.RUNNING_INFO);
    public static final LazyValue sessionLazy = LazyFactory.lazy(AppInfoProvider.CHANNEL_INFO);

    public static ChannelInfo getChannelInfo() {
        // Reads sessionLazy, which is built from CHANNEL_INFO.
        return (ChannelInfo) sessionLazy.getValue();
    }


    public static MmkvStore getClock() {
        // Reads channelInfoLazy, which is built from STORE.
        return (MmkvStore) channelInfoLazy.getValue();
    }


    public static RunningInfo getRunningInfo() {
        return (RunningInfo) runningInfoLazy.getValue();
    }

}
