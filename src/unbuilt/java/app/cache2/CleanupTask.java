/*
 * Coroutine body that maintains a DiskLruCache's journal while holding the cache's monitor. It
 * returns at once if the cache is not initialized or is already closed. Otherwise it processes the
 * journal, recording a failure in hasJournalError, then rebuilds the journal once redundantOpCount
 * reaches 2000. If the rebuild fails, the cache is marked noMoreWrites and its journal writer
 * becomes a buffered blackhole, so later journal writes are discarded.
 */
package app.cache2;

import coroutines.Continuation;
import in.ResultKt;
import on.SuspendLambda;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okio.Okio;

public final class CleanupTask extends SuspendLambda implements Function2 {
    public final DiskLruCache owner;

    public CleanupTask(DiskLruCache owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CleanupTask(this.owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A fresh task bound to the same cache is created for each call and resumed at once with
        // Unit as its result.
        return ((CleanupTask) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DiskLruCache cache = this.owner;
        synchronized (cache) {
            if (cache.initialized) {
                if (cache.closed) return Unit.INSTANCE;

                try {
                    cache.processJournal();
                } catch (IOException e) {
                    cache.hasJournalError = true;
                }

                try {
                    // Makes the IOException catch below legal.
                    if (false) {
                        throw (IOException) null;
                    }
                    if (cache.redundantOpCount >= 2000) {
                        cache.rebuildJournal();
                    }
                } catch (IOException e) {
                    cache.noMoreWrites = true;
                    cache.journalWriter = Okio.buffer(Okio.blackhole());
                }

                return Unit.INSTANCE;
            } else {
                return Unit.INSTANCE;
            }
        }
    }
}
