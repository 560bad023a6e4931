/*
 * Coroutine body that unzips the cache for one key and reports whether that key then counts as
 * cached, timing the unzip through shared AppUtils fields. invoke makes a fresh copy with the same
 * key through create and runs it straight through, since the body never suspends.
 */
package app.colordetail;

import app.color3.ColorFileCache;
import app.util5.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CacheValidityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $key;

    public CacheValidityCheck(String str, Continuation continuation) {
        super(2, continuation);
        this.$key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheValidityCheck(this.$key, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CacheValidityCheck) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag and both timestamps are global fields on AppUtils, so the start time is taken
        // just before unzipCache and the end time just after it, bracketing only that call.
        AppUtils.decompressionTracking = true;
        AppUtils.decompressionStart = System.currentTimeMillis();
        String str = this.$key;
        boolean boolValue = ColorFileCache.INSTANCE.unzipCache(str);
        AppUtils.decompressionTracking = false;
        AppUtils.decompressionEnd = System.currentTimeMillis();
        // isCached is only consulted when unzipCache returned true, so a failed unzip yields false
        // without a second lookup.
        return boolValue && ColorFileCache.INSTANCE.isCached(str);
    }
}
