/*
 * Pointer-input body that does nothing. invoke casts its first argument to PointerInputScope,
 * builds a fresh instance through create and runs invokeSuspend. That method only rethrows a
 * failed result and returns Unit, without suspending or reading any pointer events.
 */
package app.colorui;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointerInputNoOp extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new PointerInputNoOp(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PointerInputNoOp) create((PointerInputScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity goes straight to the coroutine base class; create always passes 2, matching the
     * two-argument invoke.
     */
    public PointerInputNoOp(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }
}
