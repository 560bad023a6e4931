// Stand-in for AppsFlyer's deep link data (the SDK is not available here).
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject clickEvent;

    public DeepLink(JSONObject clickEvent) {
        this.clickEvent = clickEvent;
    }

    public String getDeepLinkValue() {
        return clickEvent.optString("deep_link_value", null);
    }

    public JSONObject getClickEvent() {
        return clickEvent;
    }
}
