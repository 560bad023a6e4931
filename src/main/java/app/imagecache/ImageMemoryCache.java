/*
 * Declares lookup, storing and trimming for bitmaps keyed by Coil's MemoryCache.Key.
 */
package app.imagecache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface ImageMemoryCache {
    MemoryCache.Value get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, Map map, int i);

    void trim(int i);
}
