package app.colorui;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Pointer-input block that returns at once, so it reads no pointer events. Each create passes
 * arity 2 with the new continuation.
 */
public final class PointerInputNoOp extends on.i implements Function2 {
    @Override
    public final mn.a_2 create(Object obj, mn.a_2 continuation2) {
        return new PointerInputNoOp(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PointerInputNoOp) create((PointerInputScope) obj, (mn.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        in.s_2.b(obj);
        return Unit.INSTANCE;
    }

    public PointerInputNoOp(int i, mn.a_2 continuation2) {
        super(i, continuation2);
    }
}
