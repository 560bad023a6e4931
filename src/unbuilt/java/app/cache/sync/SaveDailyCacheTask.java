package app.cache.sync;

import com.melnelia.housecolor.cache.local.LocalCache$cacheDailyData$1$1;
import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Writes the daily list to the local cache as JSON under "daily_cache", the key LoadStoreDailyTask
 * reads back.
 */
public final class SaveDailyCacheTask extends SuspendLambda implements Function2 {
    public final List $list;

    public SaveDailyCacheTask(List list, Continuation continuation) {
        super(2, continuation);
        this.$list = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance per run keeps the captured list; the incoming value is not used.
        return new SaveDailyCacheTask(this.$list, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body immediately with Unit as its first result.
        return ((SaveDailyCacheTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Errors from serialising or writing are caught and ignored; the task still returns Unit.
        try {
            // Giving Gson this type makes it serialise by the declared type rather than the list's
            // runtime class.
            String json = new Gson().toJson(this.$list, new LocalCache$cacheDailyData$1$1().getType());
            CacheRepository repository = CacheRepository.INSTANCE;
            CacheRepository.getLocalDataCache().putString("daily_cache", json);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
