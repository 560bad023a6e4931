/*
 * Configures and creates a DiskCache. With a positive cleanupRatio the size is that fraction of
 * the directory's volume capacity, clamped between 10 MiB and 250 MiB; otherwise fixedSize is used
 * unchanged. The directory must be set before build is called.
 */
package app.cache2;

import android.os.StatFs;

import go.CoroutineDispatchers;
import no.IoDispatcher;

import java.io.File;

import kotlin.ranges.RangesKt;

import okio.FileSystem;
import okio.Path;

/**
 * Builds DiskCache entities.
 */
public final class DiskCacheBuilder {
    public final long minSize = 10L * 1024L * 1024L;
    public final long maxSize = 250L * 1024L * 1024L;
    public Path directory;
    public long fixedSize;
    public double cleanupRatio;
    public final FileSystem fileSystem = FileSystem.SYSTEM;
    public final IoDispatcher dispatcher;

    public DiskCacheBuilder() {
        {
            this.cleanupRatio = 0.02;
            IoDispatcher coroutineDispatcher = CoroutineDispatchers.IO;
            this.dispatcher = coroutineDispatcher;
        }
    }

    private long getSize(Path directory) {
        File file = directory.toFile();
        // The boolean result is ignored; no parent directories are created.
        file.mkdir();
        StatFs stats = new StatFs(file.getAbsolutePath());
        // Example: ratio 0.02 on a volume of 10,000,000 blocks of 4096 bytes gives 819,200,000
        // bytes, which build clamps to 250 MiB.
        return (long) (this.cleanupRatio * stats.getBlockCountLong() * stats.getBlockSizeLong());
    }

    /**
     * Builds the entity.
     */
    public final DiskCache build() {
        Path directory = this.directory;
        if (directory == null) {
            throw new IllegalStateException("directory == null");
        } else {
            long size;
            if (this.cleanupRatio > 0.0) {
                try {
                    size = RangesKt.coerceIn(getSize(directory), this.minSize, this.maxSize);
                } catch (Exception e) {
                    // Any failure, for instance StatFs rejecting the path, falls back to the 10
                    // MiB minimum.
                    size = this.minSize;
                }
            } else {
                size = this.fixedSize;
            }
            return new DiskCache(size, this.dispatcher, this.fileSystem, directory);
        }
    }
}
