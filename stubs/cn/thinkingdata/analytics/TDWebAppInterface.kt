// Stand-in for ThinkingData's web page bridge (the SDK is not served here): events from pages are not sent.
package cn.thinkingdata.analytics

class TDWebAppInterface {
    fun trackFromH5(event: String?, sdk: ThinkingAnalyticsSDK) {}
}
