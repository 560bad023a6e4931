/*
 * Trims every file from the main cache and then the secondary cache, using a max age of 0 so that
 * age does not filter anything out, then calls onComplete once.
 */
package app.cache

suspend fun clearAllCacheCoroutine(onComplete: () -> Unit) {
    val dir = CacheConfig.getCacheDirectory()

    val list = dir.listStaleFiles(0L)
    if (list != null) {
        for (file in list) {
            dir.trimFile(file, CacheConfig.currentDetail)
        }
    }
    val secondaryDir = CacheConfig.getSecondaryCache()
    val secondaryList = secondaryDir.listStaleFiles(0L)
    // onComplete still runs when the secondary listing is null.
    if (secondaryList == null) {
        onComplete()
        return
    }
    for (file in secondaryList) {
        secondaryDir.trimFile(file, CacheConfig.currentDetail)
    }
    onComplete()
}
