package app.cache.sync;

import com.melnelia.housecolor.bean.InitBean;
import com.melnelia.housecolor.cache.local.LocalCache$loadAssetsCacheInitData$2$1$1$1;
import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.thread.FileUtils;

// Reads the bundled init data from the assets; a missing or unparsable file gives null.
public final class LoadAssetInitTask extends SuspendLambda implements Function2 {
    public Object scope;

    public LoadAssetInitTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance; the scope passed in is stored but only cast, never used.
        LoadAssetInitTask task = new LoadAssetInitTask(2, completion);
        task.scope = value;
        return task;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadAssetInitTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the task is resumed with a failure.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        String raw = FileUtils.readString("init_data/init_data");
        InitBean decoded = null;
        // With no file text, parsing is skipped and the result stays null.
        if (raw != null) {
            try {
                Result.Companion companion = Result.Companion;
                // Empty text or the literal "null" also parses to null.
                result = new Gson().fromJson(raw, new LocalCache$loadAssetsCacheInitData$2$1$1$1().getType());
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                // Parse errors become a failure value here instead of propagating.
                result = ResultKt.createFailure(th);
            }
            // A failure reads as null, so callers get the same null for a missing file, bad JSON
            // or a JSON null.
            decoded = (InitBean) (result instanceof Result.Failure ? null : result);
        }
        return decoded;
    }
}
