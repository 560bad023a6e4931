/*
 * Process-wide configuration and entry point for DNS lookups, kept mostly in static fields.
 * getInstance lazily builds one instance, whose constructor reads network type, operator and IP
 * stack, loads access keys from application metadata, wires a DnsCacheManager into a Dispatcher
 * and schedules a PeriodicTask. queryDomain submits an asynchronous lookup and keeps per-domain
 * statistics in domainCache, while resolveIp answers synchronously from the cache or the
 * regulation list and picks one address. onNetworkChanged refreshes network state and resolvedType
 * when the type changes. Most steps swallow every Exception and Error, so failures surface as null
 * results or unchanged fields.
 */
package app.dns;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.network.LruStore;
import app.ads.network.RetryingCallable;
import app.config.TimeoutConfig;
import app.dispatch2.Dispatcher;
import app.dnscache.DnsCacheManager;
import app.executor.ExecutorHolder;
import app.executor.IdGenerator;
import app.netstack.NetworkStack;
import app.network.BillingResultBuilder;
import app.query.QueryManager;
import app.query.QueryTask;
import app.render.BufferResult;
import app.startup.AdClickableImage;
import app.tasks.PeriodicTask;
import app.threads.WorkerThreadFactory;
import app.utils.CommonUtils;

import com.alibaba.pdns.jni.Jni;
import com.alibaba.pdns.net.networktype.NetworkStateReceiver;
import com.moloco.sdk.internal.publisher.nativead.l;
import com.moloco.sdk.internal.publisher.s_2;

import net.zalrorix.CacheStats;
import net.zalrorix.DnsRecord;
import net.zalrorix.DnsServer;
import net.zalrorix.DomainInfo;
import net.zalrorix.QueryResult;

import java.net.IDN;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class SdkConfig {
    public static int minTtlSeconds = 30;
    public static volatile SdkConfig instance;
    public static Context appContext;
    public static String appKey;
    /**
     * 0 when the native query fails; onNetworkChanged maps 1, 2 and 3 to record types.
     */
    public static int networkStack;
    /**
     * Record type string such as "1", "28" or "1_28", assigned only through setNetworkType.
     */
    public static String resolvedType;
    public static String accessKeySecret = "";
    public static volatile AtomicLong requestCounter = new AtomicLong();
    public final int refreshMillis;
    /**
     * Maps the joined operator, domain and record type to its CacheStats; filled by
     * getOrCreateEntry.
     */
    public static final ConcurrentHashMap domainCache = new ConcurrentHashMap<>();
    public static boolean enabled;
    public static String accessKeyId = "";
    /**
     * When true resolveIp returns the first address; when false, the default, it picks one
     * uniformly at random.
     */
    public static boolean randomOrder = false;
    public static int refreshIntervalSeconds = 60;
    /**
     * Starts at -1; onNetworkChanged compares the freshly read type against it to detect a change.
     */
    public volatile int networkType;
    public static boolean debugEnabled = true;
    public static int maxTtlSeconds = 3600;
    public static boolean cacheEnabled = true;
    /**
     * 60,000 ms, copied into refreshMillis and used as both the initial delay and the period of
     * the scheduled PeriodicTask.
     */
    public static final int timeoutMillis = 1 * 60 * 1_000;
    public static int httpPort = 80;
    public static boolean initialized;
    public static String networkOperator = "";
    public static String scheme = "http";
    public ScheduledThreadPoolExecutor scheduler;
    public boolean started;
    public DnsCacheManager resolver;
    public Dispatcher cacheManager;
    public LruStore ipParser;
    public BufferResult sourceManager;

    static {
        new AtomicBoolean(false);
    }

    public SdkConfig() {
        this.started = false;
        this.networkType = -1;
        this.resolver = null;
        this.cacheManager = null;
        this.ipParser = null;
        this.sourceManager = null;
        this.refreshMillis = SdkConfig.timeoutMillis;

        // Everything in this block is best effort: an Exception or Error skips the rest of the
        // setup silently, leaving fields such as resolver or cacheManager null, in which case
        // resolveIp catches the resulting failure and returns null.
        try {
            BillingResultBuilder.getInstance();
            Context context = appContext;
            if (context != null) {
                try {
                    Context applicationContext = context.getApplicationContext();
                    if (BillingResultBuilder.context != applicationContext) {
                        BillingResultBuilder.context = applicationContext;
                    }
                } catch (Exception | Error e) {
                }
            }

            this.networkType = BillingResultBuilder.getInstance().getNetworkType();
            networkOperator = BillingResultBuilder.getInstance().getNetworkOperator();
            int defaultStack = NetworkStack.current;
            int stack = 0;
            try {
                // A native failure of any kind, including a missing library, leaves stack at 0.
                stack = Jni.getNetworkStack();
            } catch (Throwable e) {
            }
            networkStack = stack;
            ColorCount.startTime = System.nanoTime();
            NetworkStateReceiver.a(appContext);
            s_2.a = appContext;
            ColorCount.init();
            // Runs after the assignment to s_2.a above, since loadAccessKeys reads the package
            // manager and package name from that field; otherwise both lookups fail and the keys
            // stay empty.
            loadAccessKeys();
            this.resolver = new DnsCacheManager();
            this.cacheManager = new Dispatcher(3, false);
            Dispatcher dispatcher = this.cacheManager;
            // resolveIp later reads this target back and casts it to DnsCacheManager.
            dispatcher.target = this.resolver;
            this.ipParser = new LruStore();
            this.sourceManager = new BufferResult(2);
            CopyOnWriteArrayList configs = new CopyOnWriteArrayList();
            TimeoutConfig timeoutConfig = new TimeoutConfig();
            timeoutConfig.timeoutMillis = 5000;
            configs.add(timeoutConfig);
        } catch (Exception | Error e) {
        }

        System.nanoTime();
        if (this.scheduler == null) {
            this.scheduler = new ScheduledThreadPoolExecutor(5, new WorkerThreadFactory(1));
            ScheduledThreadPoolExecutor executor = this.scheduler;
            if (!executor.isShutdown()) {
                executor = this.scheduler;
                PeriodicTask dnsPingHandler = new PeriodicTask(this, 1);
                long refreshMillis = this.refreshMillis;
                // Five pool threads run the task after 60 s and then every 60 s until the pool is
                // shut down.
                executor.scheduleAtFixedRate(dnsPingHandler, refreshMillis, refreshMillis, TimeUnit.MILLISECONDS);
            }
        }

    }

    /** Loads the access keys from the application metadata. */
    public static void loadAccessKeys() {
        // The two lookups run independently, so a failure reading the secret does not stop reading
        // the key ID. Flag 128 is PackageManager.GET_META_DATA, without which metaData would not
        // be filled.
        String secret = "";
        try {
            ApplicationInfo appInfo = s_2.a.getPackageManager().getApplicationInfo(s_2.a.getPackageName(), 128);
            appInfo.metaData.getString("meta_name");
            Bundle metaData = appInfo.metaData;
            metaData.toString();
            secret = metaData.getString("com.alibaba.pdns.ACCESS_KEY_SECRET");
        } catch (Exception | Error e) {}

        String keyId;
        try {
            ApplicationInfo appInfo = s_2.a.getPackageManager().getApplicationInfo(s_2.a.getPackageName(), 128);
            appInfo.metaData.getString("meta_name");
            Bundle metaData = appInfo.metaData;
            keyId = metaData != null ? metaData.getString("com.alibaba.pdns.ACCESS_KEY_ID") : "";
        } catch (Exception | Error e) {
            keyId = "";
        }

        if (!TextUtils.isEmpty(secret)) {
            // Removes all whitespace, so " ab c\n" becomes "abc"; a null or empty value leaves the
            // previous field value in place.
            accessKeySecret = secret.replaceAll("\\s*", "");
        }

        if (!TextUtils.isEmpty(keyId)) {
            accessKeyId = keyId.replaceAll("\\s*", "");
        }
    }


    /**
     * Gets or creates the stats entry of a domain.
     */
    public static CacheStats getOrCreateEntry(String operator, String domain, String dnsType) {
        String key = CommonUtils.join3(operator, domain, dnsType);
        CacheStats stats;
        if (domainCache.get(key) != null) {
            stats = (CacheStats) domainCache.get(key);
        } else {
            stats = new CacheStats();
            stats.networkOperator = operator;
            // Throws NumberFormatException for a non-numeric dnsType such as "1_28", before the
            // entry is stored.
            Integer.parseInt(dnsType);
            domainCache.put(key, stats);
        }

        return stats;
    }

    public static SdkConfig getInstance() {
        // Double-checked locking: instance is volatile, so a thread that sees it non-null also
        // sees a fully constructed object.
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }

        return instance;
    }

    public static void queryDomain(int requestType, String domain, String dnsType) {

        // Refuses to run until appKey passes this check, throwing a RuntimeException with a fixed
        // message.
        if (!l.b(appKey)) {
            throw new RuntimeException("SDK\u6ca1\u6709\u521d\u59cb\u5316\u8bf7\u5148\u521d\u59cb\u5316SDK\u518d\u4f7f\u7528\u5427!");
        }

        if (!AdClickableImage.isAvailable()) {
            // Only the skip counter changes here, keyed by the raw domain rather than its ASCII
            // form.
            getOrCreateEntry(networkOperator, domain, dnsType).skippedCount.incrementAndGet();
            return;
        }

        QueryManager queryManager = QueryManager.getInstance();
        try {
            // Flag 1 is IDN.ALLOW_UNASSIGNED; converting to ASCII makes statistics and queries
            // share one key per domain.
            String asciiDomain = IDN.toASCII(domain, 1);
            QueryResult result = new QueryResult();
            CacheStats stats = getOrCreateEntry(networkOperator, asciiDomain, dnsType);
            if (stats != null) {
                result.stats = stats;
            }
            boolean enabledFlag = enabled;
            DnsServer server = ColorCount.selectServer(null);
            // Nothing is submitted when no server is selected or its address fails the check.
            if (server != null) {
                String address = server.address;
                if (l.b(address)) {
                    String url = ColorCount.buildQueryUrl(asciiDomain, address, dnsType, enabledFlag);
                    // The lookup runs on DnsExecutors.executor and QueryTask receives its Future
                    // on a second executor, so queryDomain returns without waiting for a result.
                    Future future = DnsExecutors.executor.submit(new RetryingCallable(url, server, asciiDomain, dnsType, result));
                    IdGenerator.getInstance();
                    QueryTask task = new QueryTask(queryManager, future, asciiDomain, dnsType, requestType);
                    ExecutorHolder.executor.execute(task);
                }
            }
        } catch (Exception | Error e) {}
    }

    /**
     * Resolves a host to one of its IP addresses.
     */
    public final String resolveIp(String host) {
        // Counts every call, including those that end with null.
        CacheStats.requestCount.incrementAndGet();
        String[] ipList = null;
        DomainInfo domainInfo = null;
        try {
            // 0. 域名为用IP访问或空
            if (host == null) {
                domainInfo = null;
            } else if (!host.isEmpty() && CommonUtils.isIpv4Address(host) && TextUtils.equals("1", "1")) {
                // An IPv4 literal is returned as is, with no lookup.
                ipList = new String[]{host};
            } else if (!host.isEmpty() && CommonUtils.isIpv6Literal(host) && TextUtils.equals("1", "28")) {
                ipList = new String[]{host.substring(1, host.lastIndexOf("]"))};
            } else if (ColorSource.shouldResolve(host)) {
                String operator = networkOperator;
                DnsCacheManager manager = (DnsCacheManager) this.cacheManager.target;
                try {
                    domainInfo = manager != null ? manager.getDomainInfo(operator, host, "1") : null;
                    // A cached entry counts as a hit only with servers and a provider; one without
                    // a provider yields null rather than falling back to the regulation list.
                    if (domainInfo != null && domainInfo.servers != null) {
                        CacheStats provider = domainInfo.provider;
                        if (provider != null) {
                            long hit = provider.hitCount.incrementAndGet();
                        } else {
                            domainInfo = null;
                        }
                    } else {
                        // On a miss the regulation list is consulted and its result, possibly
                        // null, is handed to putDomainInfo.
                        domainInfo = getInstance().resolveFromRegulationListDomain(host);
                        if (manager != null) {
                            manager.putDomainInfo(domainInfo);
                        } else {
                            domainInfo = null;
                        }
                    }
                } catch (Exception | Error e) {
                    domainInfo = null;
                }
            }
            if (domainInfo != null) {
                ipList = LruStore.toIpArray(domainInfo.servers);
                if (ipList == null || ipList.length == 0) {
                    ipList = null;
                }
            }
        } catch (Exception | Error e) {
            ipList = null;
        }

        if (ipList != null && ipList.length > 0) {
            // Example: three addresses, randomOrder false and Math.random() of 0.7 give index
            // (int) 2.1 = 2.
            return randomOrder ? ipList[0] : ipList[(int) (Math.random() * (double) ipList.length)];
        }

        return null;
    }



    /**
     * Resolves a domain with the regulation list.
     */
    private DomainInfo resolveFromRegulationListDomain(String host) {
        DomainInfo domainInfo;
        try {
            BufferResult source = this.sourceManager;
            // Both sourceManager and resolver stay null if the constructor's setup failed; the
            // record type requested is the literal "1".
            if (source != null && this.resolver != null) {
                DnsRecord record = source.getRecord(host, "1");
                if (record != null) {
                    domainInfo = this.resolver.createDomainInfo(record);
                } else {
                    domainInfo = null;
                }
            } else {
                domainInfo = null;
            }
        } catch (Exception | Error e) {
            domainInfo = null;
        }
        return domainInfo;

    }

    /**
     *
     * Handle network change
     */
    public final void onNetworkChanged() {
        try {
            int type = BillingResultBuilder.getInstance().getNetworkType();
            // A type of -1 is stored without refreshing anything, so the next real type always
            // counts as a change.
            if (type == -1) {
                this.networkType = type;
            } else if (this.networkType != type) {
                this.networkType = type;
                networkOperator = BillingResultBuilder.getInstance().getNetworkOperator();

                int defaultStack = NetworkStack.current;
                int stack = 0;
                try {
                    stack = Jni.getNetworkStack();
                } catch (Throwable e) {
                }
                networkStack = stack;

                ColorCount.clear();
                ColorCount.refresh(false);
                if (cacheEnabled) {
                    // Once started, the record type follows the IP stack: 1 gives "1", 2 gives
                    // "28", 3 gives "1_28", and any other value, including the fallback 0, gives
                    // "1". Before that, resolvedType is set to its own value.
                    if (this.started) {
                        this.started = true;
                        int currentStack = networkStack;
                        String recordType = "1";
                        if (currentStack != 1) {
                            if (currentStack != 2) {
                                if (currentStack == 3) {
                                    recordType = "1_28";
                                }
                            } else {
                                recordType = "28";
                            }
                        }

                        this.setNetworkType(recordType);
                    } else {
                        this.setNetworkType(resolvedType);
                    }

                }
            }
        } catch (Exception | Error e) {
        }
    }

    /**
     * Sets the resolved record type.
     */
    public final void setNetworkType(String type) {
        // Every call increments typeChangeCount, even when type equals the current resolvedType.
        resolvedType = type;
        CacheStats.typeChangeCount.incrementAndGet();
    }
}
