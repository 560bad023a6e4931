/*
 * Builds a DomainInfo entry from a resolved DnsRecord and stores it in the static DnsMemoryCache
 * under a key joined from operator, domain and record type. It also reads entries back and checks
 * whether they have expired. createEntry first reads the current entry through getCachedEntry, so
 * that round-trip times measured for the same operator carry into the new server list. When
 * probing is on, it may then reorder the servers and hand one WorkerTask per server to
 * ExecutorHolder.executor. Freshness is counted in whole seconds of System.nanoTime against each
 * entry's domainIndex. SdkConfig flags are read on every call, so toggling them takes effect on
 * the next call.
 */
package app.dnscache;

import android.text.TextUtils;

import androidx.compose.animation.b_2;

import com.google.gson.internal.i;

import net.zalrorix.CacheStats;
import net.zalrorix.DnsRecord;
import net.zalrorix.DomainInfo;
import net.zalrorix.IpInfo;
import net.zalrorix.ServerInfo;

import executor.ExecutorHolder;
import executor.IdGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import pool.ExecutorPool;

import sdk.SdkConfig;

import app.ads.network.LruStore;

import app.utils.CommonUtils;

import app.worker.WorkerTask;

public final class DnsCacheManager {
    public volatile ExecutorPool limiter;
    public volatile LruStore store;

    public DnsCacheManager() {
        this.store = null;
        this.limiter = null;
        this.store = new LruStore();
        this.limiter = new ExecutorPool(1);
    }

    /**
     * Returns null only when the record's IP array is null or empty. Otherwise it returns the
     * built entry even when nothing was stored, for example when every IP string is empty, or when
     * a localDns result finds no earlier entry under its key.
     */
    public final DomainInfo createEntry(DnsRecord dnsRecord) {
        IpInfo[] ipInfoArr = dnsRecord.ips;
        if (ipInfoArr == null || ipInfoArr.length == 0) {
            return null;
        }
        String str = dnsRecord.recordType;
        String str2 = dnsRecord.domain;
        String operatorId = dnsRecord.operatorId;
        DomainInfo domainInfo = new DomainInfo();
        domainInfo.domainIndex = 0;
        int i = 0;
        domainInfo.lookupTime = 0;
        String ipList = "";
        domainInfo.ip = "";
        domainInfo.servers = null;
        domainInfo.recordType = str;
        domainInfo.operatorId = operatorId;
        domainInfo.domain = str2;
        domainInfo.ttl = dnsRecord.ttl;
        domainInfo.resolveType = dnsRecord.resolveType;
        domainInfo.provider = dnsRecord.provider;
        // lookupTime is nanoTime in whole seconds, as an int; isExpired measures against it.
        domainInfo.lookupTime = (int) (System.nanoTime() / 1000000000L);
        domainInfo.servers = new CopyOnWriteArrayList<>();
        ConcurrentHashMap concurrentHashMap = null;
        // Reuse measured round-trip times from a cached entry of the same operator
        if (SdkConfig.ipProbeEnabled) {
            // The lookup may itself clear the whole cache when caching is disabled, and it may
            // return a stale entry still inside its grace window. Only an entry whose operator
            // equals SdkConfig.currentOperatorId contributes RTTs, keyed by IP. An entry with an
            // empty server list yields an empty map, which later counts as no carried RTTs.
            DomainInfo cachedEntry = getCachedEntry(operatorId, str2, str);
            String str3 = SdkConfig.currentOperatorId;
            if (cachedEntry != null && TextUtils.equals(str3, cachedEntry.operatorId)) {
                CopyOnWriteArrayList<ServerInfo> copyOnWriteArrayList = cachedEntry.servers;
                if (copyOnWriteArrayList != null) {
                    concurrentHashMap = new ConcurrentHashMap();
                    if (copyOnWriteArrayList.size() > 0) {
                        for (ServerInfo serverInfo2 : copyOnWriteArrayList) {
                            concurrentHashMap.put(serverInfo2.ip, Float.valueOf(serverInfo2.rtt));
                        }
                    }
                }
            }
        }
        // domainIndex becomes the largest TTL among non-null IPs, never below 60: TTLs 30 and 120
        // give 120, and TTLs that are all 10 give 60. isExpired uses this value as the entry's
        // lifetime in seconds.
        int i2 = 60;
        IpInfo[] ipInfoArr2 = dnsRecord.ips;
        int length = ipInfoArr2.length;
        int i3 = 0;
        while (i3 < length) {
            IpInfo ipInfo = ipInfoArr2[i3];
            // Null IPs are skipped. An IP with an empty string still counts toward the TTL maximum
            // but produces no server.
            if (ipInfo != null) {
                i2 = Math.max(i2, ipInfo.ttl);
                if (!TextUtils.isEmpty(ipInfo.ip)) {
                    ServerInfo serverInfo3 = new ServerInfo();
                    serverInfo3.rtt = i;
                    serverInfo3.successCount = "0";
                    serverInfo3.failureCount = "0";
                    serverInfo3.ip = ipInfo.ip;
                    serverInfo3.expireTime = ipInfo.ttl;
                    serverInfo3.port = 80;
                    ipList = b_2.q(b_2.u(ipList), serverInfo3.ip, ";");
                    // How rtt is chosen: with probing on and carried RTTs, a known IP gets its
                    // cached value and a new IP gets 9999. With probing on but nothing carried,
                    // rtt stays 0. With probing off, rtt is 9999.
                    if (SdkConfig.ipProbeEnabled) {
                        if (concurrentHashMap != null && !concurrentHashMap.isEmpty()) {
                            Float rtt = (Float) concurrentHashMap.get(ipInfo.ip);
                            if (rtt != null) {
                                serverInfo3.rtt = rtt;
                            } else {
                                serverInfo3.rtt = 9999;
                            }
                        }
                    } else {
                        serverInfo3.rtt = 9999;
                    }
                    domainInfo.servers.add(serverInfo3);
                }
            }
            i3++;
            i = 0;
        }
        domainInfo.domainIndex = i2;
        // Drops the last character of the built list, and only when the list is longer than one
        // character; otherwise ip keeps the empty string set above.
        if (ipList.length() > 1) {
            domainInfo.ip = ipList.substring(0, ipList.length() - 1);
        }
        CopyOnWriteArrayList<ServerInfo> copyOnWriteArrayList2 = domainInfo.servers;
        // An entry without any usable server is returned but neither probed nor cached.
        if (copyOnWriteArrayList2 != null && !copyOnWriteArrayList2.isEmpty()) {
            if (SdkConfig.ipProbeEnabled) {
                if (concurrentHashMap != null && !concurrentHashMap.isEmpty()) {
                    this.store.getClass();
                    // Sorting runs only when RTTs were carried over and there are at least two
                    // servers. The sorted copy is written back with set, so domainInfo.servers
                    // keeps the same CopyOnWriteArrayList instance.
                    if (domainInfo.servers.size() > 1) {
                        CopyOnWriteArrayList copyOnWriteArrayList3 = domainInfo.servers;
                        if (copyOnWriteArrayList3 != null && copyOnWriteArrayList3.size() > 0) {
                            ArrayList arrayList = new ArrayList(copyOnWriteArrayList3);
                            Collections.sort(arrayList, new i(6));
                            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                copyOnWriteArrayList3.set(i4, arrayList.get(i4));
                            }
                        }
                    }
                }
                // With probing on, one WorkerTask per server is submitted whether or not RTTs were
                // carried over. An exception or error stops further submissions, but the entry is
                // still stored below.
                try {
                    CopyOnWriteArrayList copyOnWriteArrayList4 = domainInfo.servers;
                    if (copyOnWriteArrayList4 != null && copyOnWriteArrayList4.size() >= 1) {
                        Iterator it = copyOnWriteArrayList4.iterator();
                        while (it.hasNext()) {
                            IdGenerator idGenerator = IdGenerator.getInstance();
                            WorkerTask workerTask = new WorkerTask(this, (ServerInfo) it.next(), false, 19);
                            idGenerator.getClass();
                            ExecutorHolder.executor.execute(workerTask);
                        }
                    }
                } catch (Exception | Error unused) {
                }
            }
            // Same key shape that getCachedEntry builds, so later lookups find what is stored
            // here.
            String join3 = CommonUtils.join3(operatorId, domainInfo.domain, dnsRecord.recordType);
            String str4 = domainInfo.resolveType;
            // Any non-empty resolveType other than localDns is stored unconditionally and replaces
            // the earlier value. An empty resolveType matches neither branch and is not stored.
            if (!TextUtils.isEmpty(str4) && (TextUtils.isEmpty(str4) || !TextUtils.equals(str4, "localDns"))) {
                DnsMemoryCache.put(join3, domainInfo);
            } else if (!TextUtils.isEmpty(str4) && TextUtils.equals(str4, "localDns")) {
                // A local DNS result only replaces an entry that is itself from local DNS
                CacheWrapper cacheWrapper = null;
                if (join3 != null) {
                    ConcurrentHashMap entries = DnsMemoryCache.entries;
                    if (entries != null && entries.size() > 0) {
                        cacheWrapper = (CacheWrapper) entries.get(join3);
                    }
                }
                // With no wrapper under the key, a localDns result is not stored at all. A wrapper
                // holding null is overwritten.
                if (cacheWrapper != null) {
                    DomainInfo domainInfo2 = (DomainInfo) cacheWrapper.value;
                    if (domainInfo2 != null) {
                        if (!TextUtils.isEmpty(domainInfo2.resolveType) && TextUtils.equals(domainInfo2.resolveType, "localDns")) {
                            DnsMemoryCache.put(join3, domainInfo);
                        }
                    } else {
                        DnsMemoryCache.put(join3, domainInfo);
                    }
                }
            }
        }
        return domainInfo;
    }

    /**
     * Takes operator, domain and record type, joined into the key createEntry uses. Returns null
     * on a miss, on an entry past its grace window, or on any exception. It also returns null when
     * caching is disabled, and in that case it clears the whole memory cache and its key order.
     */
    public final DomainInfo getCachedEntry(String str, String str2, String str3) {
        DomainInfo domainInfo = null;
        try {
            if (SdkConfig.cacheEnabled) {
                String key = CommonUtils.join3(str, str2, str3);
                System.nanoTime();
                CacheWrapper cacheWrapper = null;
                if (key != null) {
                    ConcurrentHashMap entries = DnsMemoryCache.entries;
                    if (entries != null && entries.size() > 0) {
                        cacheWrapper = (CacheWrapper) entries.get(key);
                    }
                }
                DomainInfo cached = cacheWrapper != null ? (DomainInfo) cacheWrapper.value : null;
                System.nanoTime();
                // Only entries that have a server list refresh their place in the usage order,
                // which decides which key put evicts next.
                if (cached != null && cached.servers != null) {
                    DnsMemoryCache.touchKey(key);
                }
                // Example with domainIndex 60: after 50 seconds the entry is fresh and returned.
                // After 75 seconds it is expired but inside the grace window, so event 2 is
                // recorded with the domain and type and the entry is returned. After 95 seconds
                // the result is null.
                if (cached != null && isExpired(cached, 0)) {
                    // An expired entry is still served for up to 30 seconds past its TTL
                    if (!isExpired(cached, 30)) {
                        SdkConfig.getSettings().getClass();
                        SdkConfig.recordEvent(2, str2, str3);
                        return cached;
                    }
                } else {
                    domainInfo = cached;
                }
            } else {
                SdkConfig.getSettings().dnsCache.getClass();
                DnsMemoryCache.entries.clear();
                DnsMemoryCache.keyOrder.clear();
            }
        } catch (Exception | Error unused) {
        }
        return domainInfo;
    }

    /**
     * True when the elapsed whole seconds exceed domainIndex plus i. With
     * domainIndex 60 and i 30, the quotient must exceed 90. A null entry is never expired.
     */
    public static boolean isExpired(DomainInfo domainInfo, int i) {
        return domainInfo != null && ((int) (System.nanoTime() / 1000000000L)) - domainInfo.lookupTime > domainInfo.domainIndex + i;
    }

    /**
     * Counts one more access on the entry's provider statistics and raises their maxTtl to this
     * entry's ttl when it is larger. A null entry or provider changes nothing, and failures are
     * swallowed.
     */
    public final void markAccessed(DomainInfo domainInfo) {
        if (domainInfo != null) {
            try {
                CacheStats cacheStats = domainInfo.provider;
                if (cacheStats != null) {
                    cacheStats.accessCount.incrementAndGet();
                    cacheStats.maxTtl = Math.max(domainInfo.ttl, cacheStats.maxTtl);
                }
            } catch (Exception | Error unused) {
            }
        }
    }
}
