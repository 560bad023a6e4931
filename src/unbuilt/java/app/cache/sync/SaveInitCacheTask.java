package app.cache.sync;

import com.melnelia.housecolor.bean.InitBean;
import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Writes the init bean to the local cache as JSON under "init_data_cache", the key
 * LoadStoreInitTask reads back.
 */
public final class SaveInitCacheTask extends SuspendLambda implements Function2 {
    public final InitBean $bean;

    public SaveInitCacheTask(InitBean bean, Continuation continuation) {
        super(2, continuation);
        this.$bean = bean;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new SaveInitCacheTask(this.$bean, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once with Unit as its first result.
        return ((SaveInitCacheTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the task is resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        // Any error from serialising or writing is caught and ignored; the task returns Unit
        // either way.
        try {
            String json = new Gson().toJson(this.$bean);
            CacheRepository repository = CacheRepository.INSTANCE;
            // A null bean is stored as the text "null", which reads back as a null InitBean.
            CacheRepository.getLocalDataCache().putString("init_data_cache", json);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
