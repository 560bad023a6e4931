/*
 * Runs as a Callable that reads the "init_data_cache" entry of the local data cache, written by
 * SaveInitCacheTask, and decodes it with Gson into an InitBean, returning null if the entry is
 * absent or decoding throws.
 */
package app.cache.sync;

import com.melnelia.housecolor.bean.InitBean;
import com.melnelia.housecolor.cache.local.LocalCacheLoadStoreInitDataToken;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.ResultKt;

// Reads the stored init data from the local cache; a missing or unparsable entry gives null.
public final class LoadStoreInitTask implements Callable {

    public LoadStoreInitTask() {
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        CacheRepository repository = CacheRepository.INSTANCE;
        String raw = CacheRepository.getLocalDataCache().getString("init_data_cache", null);
        InitBean decoded = null;
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                result = new Gson().fromJson(raw, new LocalCacheLoadStoreInitDataToken().getType());
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = ResultKt.createFailure(th);
            }
            // Unlike the list tasks there is no non-null fallback, so callers must handle null for
            // both an absent and an unreadable entry.
            decoded = (InitBean) (result instanceof Result.Failure ? null : result);
        }
        return decoded;
    }
}
