/*
 * Coroutine body that returns the session cached under a key by ColorFileCache, or null when
 * nothing is cached. create copies the key into a fresh instance for each start. invoke builds
 * that instance and runs its body at once, and the body finishes without suspending.
 */
package app.cache;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.color3.ColorFileCache;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ColorCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;

    public ColorCacheLoader(String key, Continuation continuation2) {
        super(2, continuation2);
        this.key = key;
    }

    @Override
    public final Continuation create(Object suspendFunction, Continuation continuation2) {
        // Each start gets its own instance, so concurrent runs do not share state.
        ColorCacheLoader continuation = new ColorCacheLoader(this.key, continuation2);
        return continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object suspendFunction, Object value) {
        return ((ColorCacheLoader) create((CoroutineScope) suspendFunction, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendFunction2) {
        CoroutineSingletons step2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(suspendFunction2);
        Lazy lazyValue = ColorFileCache.internalDir;
        String cacheKey = this.key;
        // Checking isCached first means a missing key yields null without calling loadSession.
        if (ColorFileCache.INSTANCE.isCached(cacheKey)) {
            return ColorFileCache.INSTANCE.loadSession(cacheKey);
        }
        return null;
    }
}
