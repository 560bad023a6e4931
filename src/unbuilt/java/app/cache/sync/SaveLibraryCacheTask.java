package app.cache.sync;

import com.melnelia.housecolor.bean.CategoryBean;
import com.melnelia.housecolor.cache.local.LocalCache$cacheLibraryData$1$1;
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
 * Writes one category's list to the local cache under libraryCacheKey(category), the same key
 * LoadStoreLibraryTask reads.
 */
public final class SaveLibraryCacheTask extends SuspendLambda implements Function2 {
    public final CategoryBean $category;
    public final List $list;

    /**
     * Argument order is list first, then category, unlike the field order.
     */
    public SaveLibraryCacheTask(List list, CategoryBean category, Continuation continuation) {
        super(2, continuation);
        this.$list = list;
        this.$category = category;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a new instance carrying both captured values; the incoming value is not
        // used.
        return new SaveLibraryCacheTask(this.$list, this.$category, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveLibraryCacheTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Errors from serialising, building the key or writing are caught and ignored; the task
        // still returns Unit.
        try {
            String json = new Gson().toJson(this.$list, new LocalCache$cacheLibraryData$1$1().getType());
            CategoryBean category = this.$category;
            CacheRepository repository = CacheRepository.INSTANCE;
            // Distinct categories need distinct keys, or one category's list overwrites another's.
            CacheRepository.getLocalDataCache().putString(CacheRepository.libraryCacheKey(category), json);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
