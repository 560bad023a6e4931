/*
 * Wraps one named MMKV instance in a given directory with typed get and put calls, and each getter
 * returns the supplied default when the key is absent. The first instance created in the process
 * initializes MMKV with the application context, guarded by a companion flag. The companion also
 * holds lazy values for a storage directory and a Gson instance, both produced by StorageFactory.
 */
package app.storage

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import app.util4.CommonUtils

open class MmkvStore(dirPath: String, name: String) {
    val store: MMKV

    init {
        val context = CommonUtils.appContext
        // MMKV is initialized once per process
        if (!initialized) {
            initialized = true
            MMKV.initialize(context)
        }
        store = MMKV.mmkvWithID(name, dirPath)
        // With compare-before-set on, MMKV skips a write whose value equals the stored one.
        store.enableCompareBeforeSet()
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return store.decodeBool(key, default)
    }

    fun getInt(key: String, default: Int): Int {
        return store.decodeInt(key, default)
    }

    fun getLong(key: String, default: Long): Long {
        return store.decodeLong(key, default)
    }

    fun getString(key: String, default: String?): String? {
        return store.decodeString(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        store.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        store.encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        store.encode(key, value)
    }

    fun putString(key: String, value: String?) {
        store.encode(key, value)
    }

    fun remove(key: String) {
        store.removeValueForKey(key)
    }

    companion object {
        /**
         * This path is resolved on first access, and it is the internalFilesDir-based mmkv/ folder
         * from StorageFactory index 1.
         */
        val dirPath: Lazy<Any> = lazy(StorageFactory.dirPathSecondary)
        val gson: Lazy<Gson>
        var initialized = false

        init {
            lazy(StorageFactory.dirPathPrimary)
            // The provider returns Any, so the cast to Gson relies on StorageFactory index 2
            // building a Gson.
            gson = lazy { StorageFactory.gsonProvider() as Gson }
        }
    }
}
