/*
 * Holds one shared thread-safe map; ConcurrentHashMap rejects null keys and values.
 */
package kotlinx.util;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {

    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
