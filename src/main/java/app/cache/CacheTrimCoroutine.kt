/*
 * Trims stale files only when the total cache exceeds memoryCacheSize. It works through the main
 * directory first, then the secondary one, re-reading the total after each file and stopping once
 * it falls to cacheTrimSize.
 */
package app.cache

suspend fun cacheTrimCoroutine() {
    if (CacheConfig.totalCacheSize() <= CacheConfig.memoryCacheSize) {
        return
    }
    val dir = CacheConfig.getCacheDirectory()
    val staleList = dir.listStaleFiles(CacheConfig.cacheMaxAgeMillis)
    if (staleList != null) {
        for (file in staleList) {
            dir.trimFile(file, CacheConfig.currentDetail)
            if (CacheConfig.totalCacheSize() <= CacheConfig.cacheTrimSize) {
                return
            }
        }
    }
    val secondaryDir = CacheConfig.getSecondaryCache()
    // A null listing of the secondary cache ends the trim with nothing removed there.
    val secondaryList = secondaryDir.listStaleFiles(CacheConfig.cacheMaxAgeMillis) ?: return
    for (file in secondaryList) {
        secondaryDir.trimFile(file, CacheConfig.currentDetail)
        if (CacheConfig.totalCacheSize() <= CacheConfig.cacheTrimSize) {
            return
        }
    }
}
