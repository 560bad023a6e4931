package app.cache.sync;

import com.melnelia.housecolor.bean.CategoryBean;
import com.melnelia.housecolor.cache.local.LocalCache$loadAssetsCacheLibraryData$2$1$1$1;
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

// Reads a category's bundled list from the assets; a missing or unparsable file gives an empty list.
public final class LoadAssetLibraryTask extends SuspendLambda implements Function2 {
    public final CategoryBean $category;
    public Object scope;

    /**
     * The category must not be null, because its uid is read when the body runs.
     */
    public LoadAssetLibraryTask(CategoryBean category, Continuation create) {
        super(2, create);
        this.$category = category;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // The new instance keeps the captured category and stores the scope, which the body only
        // casts.
        LoadAssetLibraryTask task = new LoadAssetLibraryTask(this.$category, completion);
        task.scope = value;
        return task;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadAssetLibraryTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // This shared empty list is immutable, so callers must not add to the result.
        List fallback = EmptyList.INSTANCE;
        CacheRepository repository = CacheRepository.INSTANCE;
        // The asset path is the uid appended to "init_data/": uid "42" reads "init_data/42", and a
        // null uid gives "init_data/null".
        String raw = FileUtils.readString("init_data/" + this.$category.getCategoryUid());
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                // Empty text or the literal "null" parses to null and keeps the empty fallback.
                result = new Gson().fromJson(raw, new LocalCache$loadAssetsCacheLibraryData$2$1$1$1().getType());
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                // Any Throwable from parsing becomes a failure value instead of being thrown.
                result = ResultKt.createFailure(th);
            }
            // A failure maps to null, so bad JSON leaves the fallback in place.
            List list = (List) (result instanceof Result.Failure ? null : result);
            if (list != null) {
                fallback = list;
            }
        }
        return fallback;
    }
}
