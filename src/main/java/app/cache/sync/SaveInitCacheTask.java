/*
 * Runs as a Runnable that serializes its InitBean to JSON with Gson and stores it under
 * "init_data_cache", where LoadStoreInitTask reads it back.
 */
package app.cache.sync;

import com.melnelia.housecolor.bean.InitBean;
import com.google.gson.Gson;

import kotlin.ResultKt;

public final class SaveInitCacheTask implements Runnable {
    public final InitBean $bean;

    public SaveInitCacheTask(InitBean bean) {
        this.$bean = bean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // No type token is passed, so Gson serializes by the bean's runtime class.
            String json = new Gson().toJson(this.$bean);
            CacheRepository repository = CacheRepository.INSTANCE;
            CacheRepository.getLocalDataCache().putString("init_data_cache", json);
        } catch (Throwable unused) {
        }
    }
}
