package app.cache2;

import java.io.Closeable;
import java.io.IOException;

/**
 * A reference to a cache entry; closing it releases the entry.
 */
public final class Snapshot implements Closeable {

    public boolean closed;
    public final DiskLruCache owner;
    public final Entry entry;

    public Snapshot(DiskLruCache owner, Entry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    /** Closes the snapshot and removes its entry once it is no longer needed. */
    @Override
    public final void close() throws IOException {
        // This guard keeps a second close from decrementing successCount again.
        if (!closed) {
            closed = true;

            DiskLruCache cache = owner;
            synchronized (cache) {
                Entry entry = this.entry;
                // The entry is removed only when its last snapshot closes and it is writable.
                if (--entry.successCount == 0 && entry.writable) {
                    cache.removeEntry(entry);
                }
            }
        }
    }
}
