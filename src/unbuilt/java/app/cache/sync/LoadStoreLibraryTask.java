package app.cache.sync;

import com.melnelia.housecolor.bean.CategoryBean;
import com.melnelia.housecolor.cache.local.LocalCache$loadStoreCacheLibraryData$2$1$1$1;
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

// Reads a category's stored list from the local cache; a missing or unparsable entry gives an empty list.
public final class LoadStoreLibraryTask extends SuspendLambda implements Function2 {
    public final CategoryBean $category;
    public Object scope;

    /**
     * The category must not be null, because the cache key is built from it when the body runs.
     */
    public LoadStoreLibraryTask(CategoryBean category, Continuation create) {
        super(2, create);
        this.$category = category;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // The new instance keeps the captured category and stores the scope, which the body only
        // casts.
        LoadStoreLibraryTask task = new LoadStoreLibraryTask(this.$category, completion);
        task.scope = value;
        return task;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadStoreLibraryTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // This shared empty list is immutable, so callers must not add to the result.
        List fallback = EmptyList.INSTANCE;
        CacheRepository repository = CacheRepository.INSTANCE;
        // Key must match the one SaveLibraryCacheTask writes for the same category; the null
        // default skips parsing when absent.
        String raw = CacheRepository.getLocalDataCache().getString(CacheRepository.libraryCacheKey(this.$category), null);
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                // Empty text or the literal "null" parses to null and keeps the empty fallback.
                result = new Gson().fromJson(raw, new LocalCache$loadStoreCacheLibraryData$2$1$1$1().getType());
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
