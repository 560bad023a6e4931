/*
 * Cache entry over the directory named by ColorFileCache.internalDir. It lists files older than a
 * given age, ordered by FileAgeComparator, and reports that it cannot be trimmed.
 */
package app.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.storage.CacheEntry;
import app.color3.ColorFileCache;

public final class CacheDirectory extends CacheEntry {
    /**
     * The path is resolved when the object is built, which forces the lazy value at that point.
     */
    public final File cacheDir = new File((String) ColorFileCache.internalDir.getValue());

    public final File getCacheDir() {
        return this.cacheDir;
    }

    public final List<File> listStaleFiles(long cacheMaxAgeMillis) {
        List<File> sortedWith;
        long jCurrentTimeMillis = System.currentTimeMillis();
        // listFiles returns null when the path is not a readable directory; the method then
        // returns null, not an empty list.
        File[] fileArrListFiles = this.cacheDir.listFiles();
        if (fileArrListFiles != null) {
            Collection<File> collection = new ArrayList<>();
            for (File file : fileArrListFiles) {
                // The test is strictly greater: with a 24-hour limit, a file exactly 24 hours old
                // is kept.
                if (jCurrentTimeMillis - file.lastModified() > cacheMaxAgeMillis) {
                    collection.add(file);
                }
            }
            sortedWith = CollectionsKt.sortedWith(collection, new FileAgeComparator(0));
        } else {
            sortedWith = null;
        }
        return sortedWith;
    }

    @Override // app.storage.CacheEntry
    public final boolean supportsTrim() {
        return false;
    }
}
