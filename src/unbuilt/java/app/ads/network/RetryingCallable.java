/*
 * Runs one resolution request for an app key and region against a server config, records the
 * outcome, and retries on some status codes. call checks the token and key, passes the request to
 * ResolutionTracker, then branches on the status code in previousResult: 200 caches the round-trip
 * time and smooths the config's rtt, 401 goes to handleFailure, 500 goes to retryWithNextKey, and
 * other positive codes only raise the error count. Each retry overwrites config, token and attempt
 * on this instance and calls call again.
 */
package app.ads.network;

import com.moloco.sdk.internal.publisher.nativead.l;

import java.util.concurrent.Callable;

import net.zalrorix.CacheEntry;
import net.zalrorix.CacheStats;
import net.zalrorix.DnsCacheItem;
import servers.ColorCount;
import servers.ColorSource;
import servers.DirInitializer;
import app.utils.CommonUtils;

public final class RetryingCallable implements Callable {
    public String token;
    public final String appKey;
    public final boolean cacheFlag;
    public DnsCacheItem config;
    public final String region;
    public final CacheEntry previousResult;
    /**
     * Index of the server the current token targets: 0 at construction, 1 or 2 from getServer, and
     * 3 for the fallback server.
     */
    public int attempt;

    public RetryingCallable(String token, DnsCacheItem config, String appKey, String region, CacheEntry previousResult) {
        this.token = token;
        this.appKey = appKey;
        this.config = config;
        this.cacheFlag = false;
        this.region = region;
        this.previousResult = previousResult;
        this.attempt = 0;
    }

    /**
     * Moves to the next server index and reruns call with the token rebuilt for that host.
     * Example: currentAttempt 1 gives index 2 from getServer, currentAttempt 2 gives the fallback
     * server, and currentAttempt 3 gives 4 and returns at once.
     */
    public final void retryWithNextKey(String originalToken, int currentAttempt) {
        int nextAttempt = currentAttempt + 1;
        if (nextAttempt > 3) {
            return;
        }
        try {
            if (nextAttempt < 3) {
                DnsCacheItem cfg = ColorCount.getServer(nextAttempt);
                // With no config, or when l.b returns false for its host, the chain stops and the
                // fields keep their values.
                if (cfg == null || !l.b(cfg.host)) {
                    return;
                }
                String newToken = CommonUtils.rebuildUrl(cfg.host, originalToken);
                this.config = cfg;
                this.token = newToken;
                this.attempt = nextAttempt;
                call();
            } else if (nextAttempt == 3) {
                // The last attempt goes to the fallback server.
                DnsCacheItem fallback = ColorCount.getFallbackServer(ColorCount.FALLBACK_KEY);
                if (fallback == null || !l.b(fallback.host)) {
                    return;
                }
                String newToken = CommonUtils.rebuildUrl(fallback.host, originalToken);
                this.config = fallback;
                this.token = newToken;
                this.attempt = nextAttempt;
                call();
            }
        } catch (Exception | Error e) {
        }
    }

    /**
     * Used for a 401: an expiry message in result.host gets a freshly resolved token for the next
     * server, and any other message is passed to retryWithNextKey. A null result does nothing.
     */
    public final void handleFailure(String originalToken, CacheEntry result, int currentAttempt) {
        if (result == null) {
            return;
        }
        try {
            // An expired timestamp means the token has to be rebuilt for the next server.
            if (result.host.contains("Ts is expired")) {
                int nextAttempt = currentAttempt + 1;
                if (nextAttempt > 3) {
                    return;
                }
                DnsCacheItem cfg = ColorCount.getServer(nextAttempt);
                if (cfg == null || !l.b(cfg.host)) {
                    return;
                }
                // The token is resolved from the app key, the new host, the region, cacheFlag and
                // the result's time; if l.b returns false for it, no retry happens.
                String newToken = ColorCount.resolveToken(this.appKey, cfg.host, this.region, this.cacheFlag, result.time);
                if (!l.b(newToken)) {
                    return;
                }
                this.config = cfg;
                this.token = newToken;
                this.attempt = nextAttempt;
                call();
            } else {
                if (currentAttempt + 1 > 3) {
                    return;
                }
                retryWithNextKey(originalToken, this.attempt);
            }
        } catch (Exception | Error e) {
        }
    }

    @Override
    public final CacheEntry call() {
        CacheEntry result = null;
        // Returns null with nothing recorded when the token or app key fails l.b or
        // ColorSource.isValid rejects the key.
        if (!l.b(this.token)) {
            return null;
        }
        if (!l.b(this.appKey)) {
            return null;
        }
        if (!ColorSource.isValid(this.appKey)) {
            return null;
        }
        String domain = null;
        try {
            CacheStats stats = null;
            if (this.previousResult != null) {
                stats = this.previousResult.provider;
            }
            domain = this.config.host;
            ResolutionTracker.getInstance();
            ResolutionTracker.recordResolution(this.token, domain, this.appKey, this.region, this.config, this.previousResult, stats);
            // The result is the previousResult given to the constructor, not a new response;
            // without it or its provider stats it comes back unprocessed.
            result = this.previousResult;
            if (result == null) {
                return result;
            }
            if (stats == null) {
                return result;
            }
            // count holds the status code; it is recorded first, and zero or negative codes skip
            // the branch.
            int code = result.count;
            DirInitializer.recordStatus(result, code);
            if (code > 0) {
                switch (code) {
                    case 200:
                        String costKey = CommonUtils.join4(domain, this.appKey, this.region, "c");
                        float rtt = result.rtt;
                        ColorCount.statsCache.put(costKey, rtt);
                        // Example: a stored rtt of 100 and a new rtt of 200 give 100 × 0.7 + 200 ×
                        // 0.3 = 130.
                        if (this.config != null) {
                            try {
                                // Smoothed round-trip time.
                                this.config.rtt = (float) ((this.config.rtt * 0.7d) + (rtt * 0.3d));
                            } catch (Exception | Error e) {
                            }
                        }
                        ColorCount.recordEvent(domain, this.appKey, this.region, "ne");
                        break;
                    case 401:
                        // Each positive code other than 200 raises the shared error counter and
                        // caches its new value under the "se" key.
                        stats.errorCount.incrementAndGet();
                        ColorCount.statsCache.put(CommonUtils.join4(domain, this.appKey, this.region, "se"), stats.errorCount.intValue());
                        handleFailure(this.token, result, this.attempt);
                        break;
                    case 500:
                        stats.errorCount.incrementAndGet();
                        ColorCount.statsCache.put(CommonUtils.join4(domain, this.appKey, this.region, "se"), stats.errorCount.intValue());
                        retryWithNextKey(this.token, this.attempt);
                        break;
                    default:
                        stats.errorCount.incrementAndGet();
                        ColorCount.statsCache.put(CommonUtils.join4(domain, this.appKey, this.region, "se"), stats.errorCount.intValue());
                        break;
                }
            }
            return result;
        } catch (Exception | Error e) {
            return result;
        }
    }
}
