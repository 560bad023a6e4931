package app.storage

import com.tencent.mmkv.MMKV
import app.util4.CommonUtils

class MmkvStore(dirPath: String, name: String) {
    val store: MMKV

    init {
        val context = CommonUtils.appContext
        // MMKV is initialized once per process
        if (!initialized) {
            // The flag is set before MMKV.initialize runs, so initialization is attempted at most
            // once per process, even if that call throws.
            initialized = true
            MMKV.initialize(context)
        }
        // Opens or creates the store named name under dirPath.
        store = MMKV.mmkvWithID(name, dirPath)
        store.a()
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return store.c(key, default)
    }

    fun getInt(key: String, default: Int): Int {
        return store.e(default, key)
    }

    fun getLong(key: String, default: Long): Long {
        return store.f(default, key)
    }

    fun getString(key: String, default: String?): String? {
        return store.g(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        store.l(key, value)
    }

    fun putInt(key: String, value: Int) {
        store.h(value, key)
    }

    fun putLong(key: String, value: Long) {
        store.i(value, key)
    }

    fun putString(key: String, value: String?) {
        store.k(key, value)
    }

    companion object {
        /**
         * Resolved on first access to the mmkv folder inside the internal files dir.
         */
        val dirPath: Lazy<Any> = lazy(StorageFactory.dirPathSecondary)
        val gson: Lazy<Any>
        var initialized = false

        init {
            lazy(StorageFactory.dirPathPrimary)
            gson = lazy(StorageFactory.gsonProvider)
        }
    }
}
