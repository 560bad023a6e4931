/*
 * Keeps a process-wide, size-capped map from cache key to CacheWrapper, beside a list of keys
 * ordered most recently touched first that decides eviction. put evicts the key at the tail of
 * that list when the map is full, then touches the key and stores a new wrapper. touchKey reorders
 * keys under the class lock. When SdkConfig.cacheEnabled is off, the next put empties both
 * structures instead of storing.
 */
package app.dnscache;

import android.text.TextUtils;

import net.zalrorix.DomainInfo;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.SdkConfig;

public abstract class DnsMemoryCache {
    /**
     * Caps the map, as checked in put, and the key list, as checked in touchKey. Changing it
     * changes both limits on the next call.
     */
    public static Integer maxSize = 100;
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
    /**
     * The head holds the most recently touched key and the tail the next eviction candidate.
     * Eviction and touchKey change it under the DnsMemoryCache.class lock.
     */
    public static final LinkedList keyOrder = new LinkedList();

    public static void put(String str, DomainInfo domainInfo) {
        if (SdkConfig.cacheEnabled) {
            // When the map is full, the tail key of keyOrder is removed together with its map
            // entry. Nothing is evicted when keyOrder holds fewer than two keys.
            if (entries.size() >= maxSize.intValue()) {
                synchronized (DnsMemoryCache.class) {
                    try {
                        LinkedList linkedList = keyOrder;
                        int size = linkedList.size();
                        boolean z = SdkConfig.debugMode;
                        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
                        linkedList.toString();
                        if (size > 1) {
                            int i = size - 1;
                            // Evict the least recently used key
                            if (!copyOnWriteArrayList.contains(linkedList.get(i))) {
                                String str2 = (String) linkedList.remove(i);
                                if (str2 != null) {
                                    entries.remove(str2);
                                }
                            } else {
                                for (; i >= 0; i--) {
                                    if (!copyOnWriteArrayList.contains((String) keyOrder.get(i))) {
                                        String str3 = (String) keyOrder.remove(i);
                                        if (str3 != null) {
                                            entries.remove(str3);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception | Error unused) {
                    }
                }
            }
            ConcurrentHashMap concurrentHashMap = entries;
            // The size is checked again after eviction, so when nothing could be evicted the value
            // is dropped. For example, with maxSize 100, 100 entries and one key in keyOrder, put
            // stores nothing. An existing key is overwritten only while there is room.
            if (concurrentHashMap.size() < maxSize.intValue()) {
                touchKey(str);
                keyOrder.size();
                CacheWrapper cacheWrapper = new CacheWrapper();
                cacheWrapper.value = domainInfo;
                concurrentHashMap.put(str, cacheWrapper);
            }
        } else {
            SdkConfig.getSettings().dnsCache.getClass();
            entries.clear();
            keyOrder.clear();
        }
    }

    // Moves the key to the front of the usage order
    public static void touchKey(String str) {
        // The result depends on keyOrder's size against maxSize. With maxSize 100 and up to 50
        // keys, a new key is prepended and a known key keeps its place. With 51 to 99 keys, a
        // known key moves to the front. With 100 keys or more, nothing changes.
        synchronized (DnsMemoryCache.class) {
            try {
                int i = maxSize.intValue();
                LinkedList linkedList = keyOrder;
                int size = linkedList.size();
                int i2 = i / 2;
                if (size <= i2) {
                    if (!linkedList.contains(str)) {
                        linkedList.add(0, str);
                    }
                } else if (size > i2 && size < i) {
                    String str2 = (String) linkedList.get(0);
                    // A null head, or a head already equal to str, falls to the add-if-absent
                    // path, so the head key is not removed and added again.
                    if (str2 == null || TextUtils.equals(str, str2) || !linkedList.contains(str)) {
                        if (!linkedList.contains(str)) {
                            linkedList.add(0, str);
                        }
                    } else {
                        linkedList.remove(str);
                        linkedList.add(0, str);
                    }
                }
            } catch (Exception | Error unused) {
            }
        }
    }
}
