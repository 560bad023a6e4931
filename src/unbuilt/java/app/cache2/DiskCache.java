package app.cache2;

import go.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

/**
 * A persistent Cache implementation with a bounded size.
 */
public final class DiskCache implements CacheStore {
    public final DiskLruCache cache;
    public final FileSystem fileSystem;

    /**
     * Creates a new disk cache.
     *
     * @param maxSize   The maximum byte size of the cache.
     * @param dispatcher A dispatcher to do IO work.
     * @param fileSystem The file system holding the cache.
     * @param directory The directory where to place the cache.
     */
    public DiskCache(long maxSize, CoroutineDispatcher dispatcher, FileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        // maxSize, dispatcher, file system and directory are passed unchanged to the DiskLruCache
        // this class wraps.
        cache = new DiskLruCache(maxSize, dispatcher, fileSystem, directory);
    }
}
