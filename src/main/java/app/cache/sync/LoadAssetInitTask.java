/*
 * Runs as a Callable that reads the bundled init data file and decodes it with Gson into an
 * InitBean, returning null when the text is null or decoding throws.
 */
package app.cache.sync;

import com.melnelia.housecolor.bean.InitBean;
import com.melnelia.housecolor.cache.local.LocalCacheLoadAssetsInitDataToken;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.ResultKt;

import app.thread.FileUtils;

// Reads the bundled init data from the assets; a missing or unparsable file gives null.
public final class LoadAssetInitTask implements Callable {

    public LoadAssetInitTask() {
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        String raw = FileUtils.readString("init_data/init_data");
        InitBean decoded = null;
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                result = new Gson().fromJson(raw, new LocalCacheLoadAssetsInitDataToken().getType());
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = ResultKt.createFailure(th);
            }
            // Any Throwable from decoding was turned into a failure value above, so it maps to
            // null here instead of escaping call().
            decoded = (InitBean) (result instanceof Result.Failure ? null : result);
        }
        return decoded;
    }
}
