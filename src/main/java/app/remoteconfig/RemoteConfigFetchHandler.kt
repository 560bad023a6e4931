/*
 * Implements three Play Services task callbacks around a remote config client. then(Void?) starts
 * the client's fetch and activate cache tasks and chains on both. then(Task) turns the chained
 * result into cache cleanup plus notifications to the update listener and config subscribers.
 * onComplete copies two flags into AdGate once a task finishes, then marks AdGate loaded and runs
 * its callback. All three share only the remoteConfig client and the static AdGate state.
 */
package app.remoteconfig

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.k
import configcache.FetchedConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigClient
import configclient.RemoteConfigException
import configstate.ConfigStateFactory
import configupdate.ConfigDecodeException
import configupdate.ConfigUpdateListener
import mf.DeferredAction
import gate.AdGate
import fe.ConfigSubscriber
import java.util.concurrent.Executor
import org.json.JSONException

internal class RemoteConfigFetchHandler internal constructor(
    private val remoteConfig: RemoteConfigClient,
) : OnCompleteListener<Boolean>,
    SuccessContinuation<Void?, Any?>,
    Continuation<Any?, Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            // A flag is read as a boolean only when its string value is non-empty; otherwise
            // AdGate gets null.
            AdGate.recommendEnable =
                if (remoteConfig.getString("recommend_enable").isNotEmpty()) {
                    remoteConfig.getBoolean("recommend_enable")
                } else {
                    null
                }

            AdGate.userGuideEnable =
                if (remoteConfig.getString("user_guide_enable").isNotEmpty()) {
                    remoteConfig.getBoolean("user_guide_enable")
                } else {
                    null
                }
        }
        // Runs whether or not the task succeeded, so anything waiting on AdGate is released even
        // after a failure; a null callback is skipped.
        AdGate.loaded = true
        AdGate.callback?.invoke()
    }

    override fun then(fetchResult: Void?): Task<Any?> {
        val fetchTask = remoteConfig.fetchCache.fetchTask()
        val activateTask = remoteConfig.activateCache.fetchTask()

        // whenAllComplete finishes once both tasks end, succeeded or failed, so the continuation
        // always runs on the client's executor.
        return Tasks.whenAllComplete(fetchTask, activateTask).continueWithTask(remoteConfig.executor, k(remoteConfig, fetchTask, activateTask, 7))
    }

    override fun then(task: Task<Any?>): Boolean {
        // A failed task returns false before any cache or file is touched.
        if (!task.isSuccessful) {
            return false
        }

        val fetchCache = remoteConfig.fetchCache
        // Under the cache's lock, its task is replaced by an already-completed task with a null
        // result.
        synchronized(fetchCache) {
            fetchCache.cacheTask = Tasks.forResult(null)
        }
        val store = fetchCache.store
        synchronized(store) {
            // The store's file is deleted under the store's lock.
            store.context.deleteFile(store.fileName)
        }

        // A null result skips all notifications but still returns true.
        val result: FetchedConfig? = task.result as FetchedConfig?
        if (result != null) {
            val newValues = result.entries
            val updateListener: ConfigUpdateListener? = remoteConfig.updateListener
            if (updateListener != null) {
                try {
                    // JSON or decode errors are swallowed, so a bad payload still lets the
                    // subscriber dispatch below run.
                    updateListener.onUpdate(RemoteConfigClient.jsonToMap(newValues))
                } catch (ignored: JSONException) {
                } catch (ignored: ConfigDecodeException) {
                }
            }

            // Hand the new config state to every registered subscriber on its executor
            val eventDispatcher = remoteConfig.eventDispatcher
            try {
                // One state object is built and shared by every subscriber; a
                // RemoteConfigException here or in the loop stops the remaining dispatch.
                val state = (eventDispatcher.stateFactory as ConfigStateFactory).fromConfig(result)
                for (subscriber in eventDispatcher.subscribers as Set<ConfigSubscriber>) {
                    (eventDispatcher.executor as Executor).execute(DeferredAction(subscriber, state, 1))
                }
            } catch (ignored: RemoteConfigException) {
            }
        }
        return true
    }
}
