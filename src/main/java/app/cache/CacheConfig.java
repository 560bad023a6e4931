/*
 * Derives cache limits once, at class initialization, from the storage size supplied by
 * CacheSelector.storageSize, and holds lazily built cache objects. Disk and memory sizes come from
 * tiers over whole gigabytes, while trim size and maximum age follow fixed rules. totalCacheSize
 * reads both cache folders and builds their lazy objects on first use.
 */
package app.cache;

import com.melnelia.housecolor.model.ColorDetail;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.debug.ImageCacheDebugLog;
import app.thread.FileUtils;

public abstract class CacheConfig {
    public static ColorDetail currentDetail;
    public static final long diskCacheSize;
    public static final long memoryCacheSize;
    public static final long cacheTrimSize;
    public static final long cacheMaxAgeMillis;
    public static final Lazy configLazy;
    public static final Lazy legacyCache;
    public static final Lazy secondaryCacheLazy;

    static {
        Lazy storageSizeLazy = LazyKt.lazy(CacheSelector.storageSize);
        long diskSize;
        // When debug logging is enabled, the disk cache is fixed at 10 MiB (10 × 1024 × 1024
        // bytes).
        if (ImageCacheDebugLog.INSTANCE.isDebugEnabled()) {
            diskSize = 10485760L;
        } else {
            // Size tiers are chosen by the size in GB
            long storageSize = ((Number) storageSizeLazy.getValue()).longValue();
            long unit = 1024;
            long sizeGb = storageSize / unit / unit / unit;
            // Tests run left to right, so 64 GB matches the first: below 65 GB gives 100 MiB, 65
            // to 256 GB gives 150 MiB, and more gives 200 MiB; 128 GB yields 157286400 bytes, and
            // integer division turns 64.9 GB into 64.
            diskSize = 0L <= sizeGb && sizeGb < 65L ? 104857600L : 64L <= sizeGb && sizeGb < 257L ? 157286400L : 209715200L;
        }
        diskCacheSize = diskSize;
        long storageSize = ((Number) storageSizeLazy.getValue()).longValue();
        long unit = 1024;
        long sizeGb = storageSize / unit / unit / unit;
        // Same left-to-right tiers: up to 32 GB gives 400 MiB, 33–64 gives 500, 65–128 gives 600,
        // 129–256 gives 700, and above that 800 MiB.
        memoryCacheSize = 0L <= sizeGb && sizeGb < 33L ? 419430400L
                : 32L <= sizeGb && sizeGb < 65L ? 524288000L
                : 64L <= sizeGb && sizeGb < 129L ? 629145600L : 128L <= sizeGb && sizeGb < 257L ? 734003200L : 838860800L;
        // Multiplying before dividing keeps precision: 419430400 × 2 / 3 gives 279620266 bytes.
        cacheTrimSize = memoryCacheSize * 2 / 3;
        // One day in milliseconds.
        cacheMaxAgeMillis = 86400000L;
        configLazy = LazyKt.lazy(CacheSelector.imageCacheDir);
        legacyCache = LazyKt.lazy(CacheSelector.legacyCache);
        secondaryCacheLazy = LazyKt.lazy(CacheSelector.diskCache);
    }

    public static long totalCacheSize() {
        long directorySize = FileUtils.INSTANCE.folderSize(getCacheDirectory().getCacheDir());
        return FileUtils.INSTANCE.folderSize(getSecondaryCache().getCacheDir()) + directorySize;
    }

    public static CacheDirectory getCacheDirectory() {
        return (CacheDirectory) legacyCache.getValue();
    }

    public static DiskCacheStore getSecondaryCache() {
        return (DiskCacheStore) secondaryCacheLazy.getValue();
    }
}
