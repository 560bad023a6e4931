/*
 * Runs as a Callable bound to one category: it looks up that category's key via
 * CacheRepository.libraryCacheKey, the same key SaveLibraryCacheTask writes under, reads the
 * stored string from the local data cache and decodes it with Gson into a list, returning an empty
 * list when the entry is absent, decoding throws or the result is null.
 */
package app.cache.sync;

import com.melnelia.housecolor.bean.CategoryBean;
import com.melnelia.housecolor.cache.local.LocalCacheLoadStoreLibraryDataToken;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.List;

import kotlin.collections.EmptyList;

// Reads a category's stored list from the local cache; a missing or unparsable entry gives an empty list.
public final class LoadStoreLibraryTask implements Callable {
    public final CategoryBean $category;

    public LoadStoreLibraryTask(CategoryBean category) {
        this.$category = category;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        List fallback = EmptyList.INSTANCE;
        CacheRepository repository = CacheRepository.INSTANCE;
        // The key comes from libraryCacheKey rather than a literal, so reads and writes for a
        // category agree.
        String raw = CacheRepository.getLocalDataCache().getString(CacheRepository.libraryCacheKey(this.$category), null);
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                result = new Gson().fromJson(raw, new LocalCacheLoadStoreLibraryDataToken().getType());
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
