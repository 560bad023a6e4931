// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served): its "server" is a local
// JSON file of string values (system property "remoteconfig.file", default stubs/remote-config.json). A fetch
// reads it into the fetched cache, activation makes the fetched values the active ones, the getters read those.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configcache.FetchedConfig
import configstate.ConfigStateFactory
import configupdate.ConfigUpdateListener
import fe.ConfigSubscriber
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {
    val executor: Executor = Executors.newSingleThreadExecutor()
    val fetchCache = ConfigCache("frc_fetched.json")
    val activateCache = ConfigCache("frc_activated.json")
    var updateListener: ConfigUpdateListener? = null
    val eventDispatcher = EventDispatcher(ConfigStateFactory(), mutableSetOf<ConfigSubscriber>(), executor)
    var settings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** True when fetched values became active, false when nothing new was fetched. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) {
        val file = File(System.getProperty("remoteconfig.file") ?: "stubs/remote-config.json")
        val fetched = FetchedConfig(if (file.isFile) JSONObject(file.readText()) else JSONObject())
        synchronized(fetchCache) { fetchCache.cacheTask = Tasks.forResult(fetched) }
        val active = activateCache.cacheTask?.result as FetchedConfig?
        if (active != null && active.entries.toString() == fetched.entries.toString()) return@call false
        synchronized(activateCache) { activateCache.cacheTask = Tasks.forResult(fetched) }
        synchronized(fetchCache) { fetchCache.cacheTask = Tasks.forResult(null) }
        true
    }

    fun getString(key: String): String = (activateCache.cacheTask?.result as FetchedConfig?)?.entries?.optString(key, "") ?: ""

    /** Firebase's boolean reading of a string value. */
    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    /** Values of one state (fetched or active); store is where Firebase would keep them on disk. */
    class ConfigCache(fileName: String) {
        var cacheTask: Task<*>? = null
        val store = ConfigStorage(fileName)

        fun fetchTask(): Task<*> = cacheTask ?: Tasks.forResult(null)
    }

    class ConfigStorage(val fileName: String) {
        val context: Context
            get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }

    class EventDispatcher(val stateFactory: Any, val subscribers: Any, val executor: Any)

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        /**
         * No FirebaseApp needs initializing here, unlike Firebase, whose getInstance throws
         * without a default app.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default

        @JvmStatic
        fun jsonToMap(json: JSONObject): Map<String, String> = json.keys().asSequence().associateWith { json.getString(it) }
    }
}
