/*
 * Runs as a Runnable that serializes its list to JSON with Gson using the daily list type and
 * stores it under "daily_cache", the key LoadStoreDailyTask reads.
 */
package app.cache.sync;

import com.melnelia.housecolor.cache.local.LocalCacheCacheDailyDataToken;
import com.google.gson.Gson;

import kotlin.ResultKt;

import java.util.List;

public final class SaveDailyCacheTask implements Runnable {
    public final List $list;

    public SaveDailyCacheTask(List list) {
        this.$list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any Throwable is swallowed; if serialization fails, putString is never reached.
        try {
            String json = new Gson().toJson(this.$list, new LocalCacheCacheDailyDataToken().getType());
            CacheRepository repository = CacheRepository.INSTANCE;
            CacheRepository.getLocalDataCache().putString("daily_cache", json);
        } catch (Throwable unused) {
        }
    }
}
