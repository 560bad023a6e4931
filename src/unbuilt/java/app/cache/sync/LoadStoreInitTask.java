package app.cache.sync;

import com.melnelia.housecolor.bean.InitBean;
import com.melnelia.housecolor.cache.local.LocalCache$loadStoreCacheInitData$2$1$1$1;
import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Reads the stored init data from the local cache; a missing or unparsable entry gives null.
public final class LoadStoreInitTask extends SuspendLambda implements Function2 {
    public Object scope;

    public LoadStoreInitTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance; the scope passed in is stored but only cast, never used.
        LoadStoreInitTask task = new LoadStoreInitTask(2, completion);
        task.scope = value;
        return task;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadStoreInitTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the task is resumed with a failure.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CacheRepository repository = CacheRepository.INSTANCE;
        // Same key SaveInitCacheTask writes; the null default means a missing entry skips parsing
        // and returns null.
        String raw = CacheRepository.getLocalDataCache().getString("init_data_cache", null);
        InitBean decoded = null;
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                // Stored text "null", written for a null bean, parses back to null here.
                result = new Gson().fromJson(raw, new LocalCache$loadStoreCacheInitData$2$1$1$1().getType());
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                // Parse errors become a failure value here instead of propagating.
                result = ResultKt.createFailure(th);
            }
            // A failure reads as null, so a missing entry, corrupt JSON and a stored null all look
            // the same to callers.
            decoded = (InitBean) (result instanceof Result.Failure ? null : result);
        }
        return decoded;
    }
}
