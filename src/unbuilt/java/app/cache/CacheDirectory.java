package app.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jn.CollectionsKt;

import app.ads.network.CategoryGridFactory;
import app.color3.ColorFileCache;

public final class CacheDirectory extends CategoryGridFactory {
    /**
     * Resolved when the instance is built, which forces internalDir's lazy value.
     */
    public final File cacheDir = new File((String) ColorFileCache.internalDir.getValue());

    public final File getCacheDir() {
        return this.cacheDir;
    }

    /**
     * Files older than cacheMaxAgeMillis, or null when the directory cannot be listed.
     */
    public final List listStaleFiles(long cacheMaxAgeMillis) {
        List sortedWith;
        long jCurrentTimeMillis = System.currentTimeMillis();
        File[] fileArrListFiles = this.cacheDir.listFiles();
        if (fileArrListFiles != null) {
            Collection collection = new ArrayList();
            for (File file : fileArrListFiles) {
                // Strictly greater than, so a file exactly at the age limit is kept. A file that
                // vanished reports lastModified 0 and counts as stale.
                if (jCurrentTimeMillis - file.lastModified() > cacheMaxAgeMillis) {
                    collection.add(file);
                }
            }
            sortedWith = CollectionsKt.e0(new FileComparator(0), collection);
        } else {
            sortedWith = null;
        }
        return sortedWith;
    }

    @Override // app.ads.network.CategoryGridFactory
    public final boolean supportsTrim() {
        return false;
    }
}
