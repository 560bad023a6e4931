// Stand-in for ThinkingData's SDK configuration (the SDK is not available here): keeps the app id,
// upload URL and time zone it is given.
package cn.thinkingdata.analytics;

import android.content.Context;

import java.util.TimeZone;

public class TDConfig {
    public final String appId;
    public final String serverUrl;
    public TimeZone defaultTimeZone = TimeZone.getDefault();

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(appId, serverUrl);
    }

    public TimeZone getDefaultTimeZone() {
        return defaultTimeZone;
    }

    /** Invalid data is dropped quietly. */
    public boolean shouldThrowException() {
        return false;
    }

    public void setDefaultTimeZone(TimeZone timeZone) {
        defaultTimeZone = timeZone;
    }
}
