/*
 * Coroutine body that resets deeplink state. It passes LaunchState.NONE to
 * DeeplinkManager.launchEvents.j and clears the handled flag. It then calls a(null) on any pending
 * task, drops that task and calls DeeplinkManager.reportLaunch.
 */
package app.deeplink;

import app.launch.LaunchState;

import go.h0_2;
import go.t1_2;

import in.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mn.a_2;

import nn.CoroutineSingletons;

import on.SuspendLambda;

public final class ClearSessionLambda extends SuspendLambda implements Function2 {

    public ClearSessionLambda(int arity, a_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final a_2 create(Object obj, a_2 continuation) {
        // Ignores its first argument, so each run gets a fresh instance bound only to the given
        // continuation.
        return new ClearSessionLambda(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearSessionLambda) create((h0_2) scope, (a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        DeeplinkManager.launchEvents.j(LaunchState.NONE);

        DeeplinkManager.handled = false;
        t1_2 task = DeeplinkManager.pendingTask;
        if (task != null) {
            task.a(null);
        }
        // Cleared after the call, so a later run finds no task to act on.
        DeeplinkManager.pendingTask = null;
        DeeplinkManager.reportLaunch();
        return Unit.a;
    }
}
