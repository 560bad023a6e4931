// Stand-in for an R8-merged Firebase Remote Config continuation (named com.google.firebase.messaging.k in the
// app): kind 7 is the activation step after the fetched and the active values were both read; kind 8 opens the
// realtime stream once the installation id and token tasks have finished (no realtime server here: nothing opens).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class k(private val owner: Any?, private val first: Task<*>, private val second: Task<*>, private val kind: Int) :
    Continuation<List<Task<*>>, Task<Any?>> {
    override fun then(task: Task<List<Task<*>>>): Task<Any?> {
        if (kind == 8) {
            val failed = listOf(first, second).firstOrNull { !it.isSuccessful }
            return if (failed != null) Tasks.forException(failed.exception ?: Exception("installation task cancelled"))
            else Tasks.forResult(null)
        }
        check(kind == 7) { "continuation kind $kind" }
        val config = owner as FirebaseRemoteConfig
        if (!first.isSuccessful || first.result == null) return Tasks.forResult(false)
        synchronized(config.activateCache) { config.activateCache.cacheTask = first }
        return first as Task<Any?>
    }
}
