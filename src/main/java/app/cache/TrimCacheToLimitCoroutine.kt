/*
 * Brings the cache down from above 30 MiB to 20 MiB. It trims files from the main directory first
 * and then from the secondary one, re-checking the total after each file. Every exit path calls
 * onComplete exactly once.
 */
package app.cache

suspend fun trimCacheToLimitCoroutine(onComplete: () -> Unit) {
    val total = CacheConfig.totalCacheSize()
    // nothing to do at or below 30 MiB
    if (total <= 31457280L) {
        onComplete()
        return
    }
    val dir = CacheConfig.getCacheDirectory()
    // A max age of 0 makes every listed file a candidate, taken in the order listStaleFiles
    // returns them.
    val list = dir.listStaleFiles(0L)
    if (list != null) {
        for (file in list) {
            dir.trimFile(file, CacheConfig.currentDetail)
            // stop once the cache is down to 20 MiB
            if (CacheConfig.totalCacheSize() <= 20971520L) {
                onComplete()
                return
            }
        }
    }
    val secondaryDir = CacheConfig.getSecondaryCache()
    val secondaryList = secondaryDir.listStaleFiles(0L)
    // A null secondary listing still completes, even if the total is above 20 MiB.
    if (secondaryList == null) {
        onComplete()
        return
    }
    for (file in secondaryList) {
        secondaryDir.trimFile(file, CacheConfig.currentDetail)
        if (CacheConfig.totalCacheSize() <= 20971520L) {
            onComplete()
            return
        }
    }
    onComplete()
}
