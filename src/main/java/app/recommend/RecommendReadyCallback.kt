/*
 * Passes today's list to enableCallback on true; false does nothing.
 */
package app.recommend

/**
 * 回调函数
 */
val RecommendReadyCallback: (Boolean) -> Unit = {
    if (it) {
        RecommendManager.enableCallback?.invoke(RecommendManager.getTodayList())
    }
}
