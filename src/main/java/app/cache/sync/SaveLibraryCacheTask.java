/*
 * Runs as a Runnable that serializes a category's list to JSON with Gson and stores it under that
 * category's libraryCacheKey, the key LoadStoreLibraryTask reads, swallowing any Throwable so
 * nothing is written when serialization fails.
 */
package app.cache.sync;

import com.melnelia.housecolor.bean.CategoryBean;
import com.melnelia.housecolor.cache.local.LocalCacheCacheLibraryDataToken;
import com.google.gson.Gson;

import kotlin.ResultKt;

import java.util.List;

public final class SaveLibraryCacheTask implements Runnable {
    public final CategoryBean $category;
    public final List $list;

    /**
     * The constructor takes the list first, then the category.
     */
    public SaveLibraryCacheTask(List list, CategoryBean category) {
        this.$list = list;
        this.$category = category;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            String json = new Gson().toJson(this.$list, new LocalCacheCacheLibraryDataToken().getType());
            CategoryBean category = this.$category;
            CacheRepository repository = CacheRepository.INSTANCE;
            CacheRepository.getLocalDataCache().putString(CacheRepository.libraryCacheKey(category), json);
        } catch (Throwable unused) {
        }
    }
}
