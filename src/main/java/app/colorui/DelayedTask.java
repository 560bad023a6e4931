/*
 * Tracks one delayed UI-thread callback plus a Compose flag marking it visible. schedule clears
 * cancelled, sets the flag to true and records the request code and callback. Only a positive
 * delay removes the previously posted runnable and posts a new TaskRunnable for this task.
 */
package app.colorui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.thread.AppThreads;
import app.util3.TaskRunnable;

import kotlin.jvm.functions.Function0;

public final class DelayedTask {
    public int requestCode;
    public Function0 callback;
    public TaskRunnable pendingTask;
    public volatile boolean cancelled;
    public final MutableState<Boolean> visibleState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * With a delay of 0, schedule only records state and raises the visible flag; nothing is
     * posted to the UI thread.
     */
    public static void scheduleNow(DelayedTask delayedTask, int requestCode, Function0 callback) {
        delayedTask.schedule(requestCode, 0L, callback);
    }

    public final void schedule(int requestCode, long delay, Function0 callback) {
        this.cancelled = false;
        this.visibleState.setValue(Boolean.TRUE);
        this.requestCode = requestCode;
        this.callback = callback;
        if (delay <= 0) {
            return;
        }
        // The earlier runnable is removed before the new one is posted and stored, so pendingTask
        // refers to the latest post.
        TaskRunnable taskRunnable = this.pendingTask;
        if (taskRunnable != null) {
            AppThreads.INSTANCE.removeFromUi(taskRunnable);
        }
        TaskRunnable taskRunnable2 = new TaskRunnable(5, this, callback);
        AppThreads.INSTANCE.postToUi(taskRunnable2, delay);
        this.pendingTask = taskRunnable2;
    }
}
