// Stand-in for a ThinkingData SDK instance visitor (obfuscated name kept; the SDK is not served here).
package cn.thinkingdata.analytics

interface q_2 {
    fun process(sdk: ThinkingAnalyticsSDK)
}
