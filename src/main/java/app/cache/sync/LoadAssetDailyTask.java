/*
 * Runs as a Callable that reads the bundled daily data file, decodes it with Gson into a list, and
 * returns that list, or an empty list when the file text is null, decoding throws, or the decoded
 * value is null.
 */
package app.cache.sync;

import com.melnelia.housecolor.cache.local.LocalCacheLoadAssetsDailyDataToken;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.List;

import kotlin.collections.EmptyList;

import app.thread.FileUtils;

// Reads the bundled daily list from the assets; a missing or unparsable file gives an empty list.
public final class LoadAssetDailyTask implements Callable {

    public LoadAssetDailyTask() {
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        // Starts as Kotlin's shared empty list, so every fallback path returns the same read-only
        // instance.
        List fallback = EmptyList.INSTANCE;
        String raw = FileUtils.readString("init_data/daily_data");
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                result = new Gson().fromJson(raw, new LocalCacheLoadAssetsDailyDataToken().getType());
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
