package app.cache.sync;

import com.melnelia.housecolor.cache.local.LocalCache$loadStoreCacheDailyData$2$1$1$1;
import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Reads the stored daily list from the local cache; a missing or unparsable entry gives an empty list.
public final class LoadStoreDailyTask extends SuspendLambda implements Function2 {
    public Object scope;

    public LoadStoreDailyTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance; the scope passed in is stored but only cast, never used.
        LoadStoreDailyTask task = new LoadStoreDailyTask(2, completion);
        task.scope = value;
        return task;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadStoreDailyTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the task is resumed with a failure.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // This shared empty list is immutable, so callers must not add to the result.
        List fallback = EmptyList.INSTANCE;
        CacheRepository repository = CacheRepository.INSTANCE;
        // Same key SaveDailyCacheTask writes; the null default means a missing entry skips
        // parsing.
        String raw = CacheRepository.getLocalDataCache().getString("daily_cache", null);
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                // Empty text or the literal "null" parses to null and keeps the empty fallback.
                result = new Gson().fromJson(raw, new LocalCache$loadStoreCacheDailyData$2$1$1$1().getType());
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                // Any Throwable from parsing becomes a failure value instead of being thrown.
                result = ResultKt.createFailure(th);
            }
            // A failure maps to null, so corrupt stored JSON gives the empty list rather than an
            // error.
            List list = (List) (result instanceof Result.Failure ? null : result);
            if (list != null) {
                fallback = list;
            }
        }
        return fallback;
    }
}
