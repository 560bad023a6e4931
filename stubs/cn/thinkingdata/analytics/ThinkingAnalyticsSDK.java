// Stand-in for the ThinkingData analytics SDK (not available here): sends nothing; every event and
// user property it is given is appended to TRACKED ("name {json}"), which a run or test can read.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END }

    public static final List<String> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private final String distinctId = UUID.randomUUID().toString();

    private final String token;
    public final TDConfig mConfig;
    public final storage.PropertyStorage mStorageManager = new storage.PropertyStorage();

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.token = config.appId;
        this.mConfig = config;
    }

    /**
     * Builds a new instance with its own random distinct id on every call; ThinkingData's
     * sharedInstance returns the same instance for the same app id.
     */
    public static ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        return new ThinkingAnalyticsSDK(config);
    }

    /** The app id the instance was made with. */
    public String getToken() {
        return token;
    }

    public static void enableTrackLog(boolean enabled) {
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void track(String eventName) {
        TRACKED.add(eventName);
    }

    public void track(String eventName, JSONObject properties) {
        TRACKED.add(eventName + " " + properties);
    }

    public void user_set(JSONObject properties) {
        TRACKED.add("user_set " + properties);
    }
}
