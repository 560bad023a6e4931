/*
 * Coroutine body that decides whether the first rating prompt should appear and writes the Boolean
 * into the given Compose state. It runs straight through without suspending. It reads the enabled
 * flag and minimum count from AppPreferences, the finished-game count from ColorGameStats, and a
 * first-show time kept in RatingPrefs and backed by the MMKV store. Once it answers true, it
 * records the current time, so later runs answer false.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import config.AppPreferences;

import app.adapters.RatingPrefs;
import app.colordetail.ColorGameStats;
import app.storage.MmkvStore;

public final class FirstRatingCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState ratingShownState;

    public FirstRatingCheck(MutableState ratingShownState, Continuation continuation2) {
        super(2, continuation2);
        this.ratingShownState = ratingShownState;
    }

    @Override
    public final Continuation create(Object suspendFunction, Continuation continuation2) {
        FirstRatingCheck continuation = new FirstRatingCheck(this.ratingShownState, continuation2);
        return continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object suspendFunction, Object value) {
        return ((FirstRatingCheck) create((CoroutineScope) suspendFunction, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendFunction2) {
        CoroutineSingletons step2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(suspendFunction2);
        Lazy storeLazy = RatingPrefs.store;
        boolean shouldShow;
        if (AppPreferences.ratingEnabled) {
            // The stored first-show time is read once and then kept in memory
            if (RatingPrefs.firstShowTime == -1L) {
                RatingPrefs.firstShowTime = ((MmkvStore) RatingPrefs.store.getValue()).getLong("first_rating_show", 0L);
            }
            // The prompt shows only if no positive time is stored and enough games are finished;
            // with ratingMinCount 3, a player with 2 finished games gets false and nothing is
            // written.
            if (RatingPrefs.firstShowTime <= 0L && ColorGameStats.INSTANCE.getColorGameFinished() >= AppPreferences.ratingMinCount) {
                // Memory and store are updated together, so later checks in this and future
                // sessions see a positive time and return false.
                long now = RatingPrefs.firstShowTime = System.currentTimeMillis();
                ((MmkvStore) RatingPrefs.store.getValue()).putLong("first_rating_show", now);
                shouldShow = true;
            } else {
                shouldShow = false;
            }
        } else {
            shouldShow = false;
        }
        Boolean shown = shouldShow;
        // Every path reaches here, so the observer always gets a definite true or false.
        this.ratingShownState.setValue(shown);
        return Unit.INSTANCE;
    }
}
