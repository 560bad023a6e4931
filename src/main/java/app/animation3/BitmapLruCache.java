/*
 * Keeps up to maxSize frame bitmaps by integer id in a least-recently-used map. Evicted bitmaps
 * are remembered through weak references, so get can bring one back while the garbage collector
 * has not yet reclaimed it. The map, size and counters are guarded by the cache's own lock, and
 * the weak-reference table by a lock of its own. entryRemoved is called outside the cache lock in
 * every path. put, and a get that revives a bitmap, both end with trimToSize to restore the limit.
 */
package app.animation3;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class BitmapLruCache {
    /**
     * This limits the entry count: each entry adds one to size, whatever the bitmap's byte size.
     */
    public int maxSize = 4;
    public int size;
    public int hitCount;
    public int missCount;

    /**
     * The true access-order flag moves an entry to the end on every get or put, so the head is the
     * eviction candidate.
     */
    public final LinkedHashMap map = new LinkedHashMap(0, 0.75F, true);
    public final SparseArray weakRefs = new SparseArray(4);

    // Evicted bitmaps stay reachable through a weak reference.
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        int id = ((Number) key).intValue();
        Bitmap oldBitmap = (Bitmap) oldValue;
        if (evicted) {
            synchronized (this.weakRefs) {
                this.weakRefs.put(id, new WeakReference(oldBitmap));
            }
        }

    }

    public final Object get(Integer key) {
        synchronized (this) {
            Object cached = this.map.get(key);
            if (cached != null) {
                ++this.hitCount;
                return cached;
            }

            ++this.missCount;
        }

        Bitmap bitmap = null;
        synchronized (this.weakRefs) {
            // On a miss, a bitmap evicted earlier may still be reachable through its weak
            // reference; if so, it is put back in the map.
            Reference ref = (Reference) this.weakRefs.get(key.intValue());
            if (ref != null) {
                bitmap = (Bitmap) ref.get();
            }
        }

        if (bitmap == null) {
            return null;
        } else {
            Object previous;
            synchronized (this) {
                previous = this.map.put(key, bitmap);
                // Another thread may have inserted the key after the first lock was released; its
                // entry then wins and is restored.
                if (previous != null) {
                    this.map.put(key, previous);
                } else {
                    ++this.size;
                }
            }

            if (previous != null) {
                this.entryRemoved(false, key, bitmap, previous);
                return previous;
            } else {
                this.trimToSize(this.maxSize);
                return bitmap;
            }
        }
    }

    public final void put(Integer key, Bitmap value) {
        Object previous;
        synchronized (this) {
            ++this.size;
            previous = this.map.put(key, value);
            if (previous != null) {
                --this.size;
            }
        }

        if (previous != null) {
            this.entryRemoved(false, key, previous, value);
        }

        this.trimToSize(this.maxSize);
    }

    /**
     * Evicts from the head until size is at most maxSize. Passing -1 empties the map, because size
     * never reaches -1 and the loop then stops only when the map is empty.
     */
    public final void trimToSize(int maxSize) {
        while(true) {
            Object key;
            Object value;
            synchronized (this) {
                if (this.size < 0 || this.map.isEmpty() && this.size != 0) {
                    throw new IllegalStateException(BitmapLruCache.class.getName() + ".sizeOf() is reporting inconsistent results!");
                }

                if (this.size <= maxSize || this.map.isEmpty()) {
                    break;
                }

                Object[] toEvict = this.map.keySet().toArray();
                // In an access-ordered map, the first key is the one least recently read or written.
                key = toEvict[0];
                value = this.map.get(key);
                this.map.remove(key);
                --this.size;
            }

            this.entryRemoved(true, key, value, null);
        }
    }

    @Override
    public synchronized String toString() {
        int accesses = this.hitCount + this.missCount;
        // Hit rate in whole percent: 3 hits and 1 miss give 300 / 4 = 75. With zero accesses it
        // reports 0.
        int hitPercent = accesses != 0 ? 100 * this.hitCount / accesses : 0;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                Integer.valueOf(this.maxSize), Integer.valueOf(this.hitCount),
                Integer.valueOf(this.missCount), Integer.valueOf(hitPercent));
    }
}
