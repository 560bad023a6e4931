package app.cache.sync;

import com.melnelia.housecolor.cache.local.LocalCache$loadAssetsCacheDailyData$2$1$1$1;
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

import app.thread.FileUtils;

// Reads the bundled daily list from the assets; a missing or unparsable file gives an empty list.
public final class LoadAssetDailyTask extends SuspendLambda implements Function2 {
    public Object scope;

    public LoadAssetDailyTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance; the scope passed in is stored but only cast, never used.
        LoadAssetDailyTask task = new LoadAssetDailyTask(2, completion);
        task.scope = value;
        return task;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadAssetDailyTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the task is resumed with a failure.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // This shared empty list is immutable, so callers must not add to the result.
        List fallback = EmptyList.INSTANCE;
        String raw = FileUtils.readString("init_data/daily_data");
        // A null read means there is no text to parse, so the empty fallback stands.
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                // Empty text parses to null, as does the literal "null"; both end as the empty
                // fallback.
                result = new Gson().fromJson(raw, new LocalCache$loadAssetsCacheDailyData$2$1$1$1().getType());
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                // Any Throwable from parsing is turned into a failure value instead of being
                // thrown.
                result = ResultKt.createFailure(th);
            }
            // A failure maps to null, so bad JSON and a JSON null both keep the fallback.
            List list = (List) (result instanceof Result.Failure ? null : result);
            if (list != null) {
                fallback = list;
            }
        }
        return fallback;
    }
}
