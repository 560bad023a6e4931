/*
 * Runs as a Callable bound to one category: it reads the bundled file named after that category's
 * uid, decodes it with Gson into a list, and returns it, falling back to an empty list when the
 * text is null, decoding throws, or the result is null.
 */
package app.cache.sync;

import com.melnelia.housecolor.bean.CategoryBean;
import com.melnelia.housecolor.cache.local.LocalCacheLoadAssetsLibraryDataToken;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.List;

import kotlin.collections.EmptyList;

import app.thread.FileUtils;

// Reads a category's bundled list from the assets; a missing or unparsable file gives an empty list.
public final class LoadAssetLibraryTask implements Callable {
    /**
     * Set once in the constructor; only its uid is read, to build the file path.
     */
    public final CategoryBean $category;

    public LoadAssetLibraryTask(CategoryBean category) {
        this.$category = category;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        List fallback = EmptyList.INSTANCE;
        CacheRepository repository = CacheRepository.INSTANCE;
        // For a uid of "abc" the path is "init_data/abc", beside the daily_data and init_data
        // files read by the other asset tasks.
        String raw = FileUtils.readString("init_data/" + this.$category.getCategoryUid());
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                result = new Gson().fromJson(raw, new LocalCacheLoadAssetsLibraryDataToken().getType());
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
