// Stand-in for AppsFlyer's deep link callback interface (the SDK is not available here).
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
