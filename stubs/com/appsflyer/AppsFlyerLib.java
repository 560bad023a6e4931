// Stand-in for the AppsFlyer attribution SDK (not available here): no attribution or deep link
// ever arrives; logged events are appended to LOGGED ("name {params}"), which a run or test can read.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.deeplink.DeepLinkListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the AppsFlyer SDK, start reports nothing, and getAppsFlyerUID is random for each process
 * instead of being kept across launches.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public static final List<String> LOGGED = Collections.synchronizedList(new ArrayList<>());

    private final String uid = UUID.randomUUID().toString();
    public String customerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void setAdditionalData(Map<String, Object> data) {
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        LOGGED.add(eventName + " " + eventValues);
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }
}
