package app.debug2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.debug.ImageCacheDebugLog;

import go.h0_2;

import in.ResultKt;
import in.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mn.a_2;

import nn.CoroutineSingletons;

import on.SuspendLambda;

public final class RefreshListLambda extends SuspendLambda implements Function2 {
    public final SnapshotStateList items;

    public RefreshListLambda(SnapshotStateList items, a_2 continuation) {
        super(2, continuation);
        this.items = items;
    }

    @Override
    public final a_2 create(Object obj, a_2 continuation) {
        // The copy shares the same items list, so every run refreshes that one list.
        return new RefreshListLambda(this.items, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshListLambda) create((h0_2) scope, (a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        SnapshotStateList snapshotStateList = this.items;
        // Clearing first leaves the list holding exactly the current entries, with no duplicates
        // from earlier runs.
        snapshotStateList.clear();
        k refreshLazy = ImageCacheDebugLog.prefsLazy;
        // The entries are copied in as they are at this moment. Later changes show up only after
        // another run.
        snapshotStateList.addAll(ImageCacheDebugLog.entries);
        return Unit.a;
    }
}
