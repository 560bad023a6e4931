/*
 * Runs as a Callable that reads the string under the "daily_cache" key of the repository's local
 * data cache, which SaveDailyCacheTask writes, and decodes it with Gson into a list; a null
 * string, a decoding Throwable or a null result all yield an empty list.
 */
package app.cache.sync;

import com.melnelia.housecolor.cache.local.LocalCacheLoadStoreDailyDataToken;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.List;

import kotlin.collections.EmptyList;

// Reads the stored daily list from the local cache; a missing or unparsable entry gives an empty list.
public final class LoadStoreDailyTask implements Callable {

    public LoadStoreDailyTask() {
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        List fallback = EmptyList.INSTANCE;
        CacheRepository repository = CacheRepository.INSTANCE;
        // The null default sends an absent key down the same empty-list path as a missing value.
        String raw = CacheRepository.getLocalDataCache().getString("daily_cache", null);
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                result = new Gson().fromJson(raw, new LocalCacheLoadStoreDailyDataToken().getType());
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = ResultKt.createFailure(th);
            }
            List list = (List) (result instanceof Result.Failure ? null : result);
            if (list != null) {
                fallback = list;
            }
        }
        return fallback;
    }
}
