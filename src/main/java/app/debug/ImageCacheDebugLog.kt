/*
 * Holds debug-logging state as observable flows and keeps an in-memory list of recently logged
 * events, each with a title and a body built from a Bundle. The enable flag is read from a
 * device-specific store and then cached. logEvent appends entries and, while recording is on,
 * schedules a delayed flip of debugFlag so observers can refresh.
 */
package app.debug

import android.os.Bundle
import app.platform.SdkUtils
import app.storage.MmkvStore
import app.utils.CommonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.LinkedList

object ImageCacheDebugLog {
    private const val DEBUG_KEY = "image_cache_debug"
    val prefsLazy = lazy { MmkvStore(SdkUtils.getDeviceId(), "debug_record") }
    var cachedDebugFlag: Boolean? = null

    /**
     * debugEnabled and debugLogEnabled start from the same value, because the second
     * isDebugEnabled call returns the cached flag.
     */
    val debugEnabled = MutableStateFlow(isDebugEnabled())
    val debugRecordEnabled = MutableStateFlow(false)
    val debugLogEnabled = MutableStateFlow(isDebugEnabled())
    val debugPrefEnabled = MutableStateFlow(false)
    val logIndex = MutableStateFlow(0)
    val lastBundle = MutableStateFlow<String?>(null)
    val debugFlag = MutableStateFlow(false)
    val lastMessage = MutableStateFlow<String?>(null)
    val entries = LinkedList<DebugHeader>()
    var logCount = 0
    var lastLogTime = 0L
    @Volatile
    private var flushing = false

    fun isDebugEnabled(): Boolean {
        if (cachedDebugFlag == null) {
            cachedDebugFlag = prefsLazy.value.getBoolean(DEBUG_KEY, false)
        }
        // The stored flag only applies once: it is cleared as soon as it has been read as true.
        if (cachedDebugFlag == true) {
            prefsLazy.value.putBoolean(DEBUG_KEY, false)
        }
        return cachedDebugFlag == true
    }

    fun setLogIndex(index: Int) {
        // Nothing happens unless debug was enabled, and the value is written only when it changes.
        if (!debugEnabled.value) return
                if (logIndex.value != index) {
                    logIndex.value = index
            }
    }

    fun logEvent(name: String, platform: Int, bundle: Bundle?) {
        val data = DebugHeader().apply {
            title = ""
            body = ""
        }
        // Any code other than 1, 2, 4, 8 or 16 is labelled "All", including combinations such as
        // 3.
        val platformName = when (platform) {
            1 -> "ThinkData"
            2 -> "AppsFlyer"
            4 -> "Firebase"
            8 -> "Singular"
            16 -> "Facebook"
            else -> "All"
        }
        val title = "$name - $platformName"
        data.title = title
        if (bundle != null) {
            val sb = StringBuilder()
            val size = bundle.keySet().size
            var i = 0
            // Each key becomes a line of the form "  -key：value", with a newline between lines but
            // none after the last.
            bundle.keySet().forEach { key ->
                sb.append("  -").append(key).append("：")
                sb.append(bundle.get(key))
                if (i < size - 1) {
                    sb.append("\n")
                }
                i++
            }
            data.body = sb.toString()
        }
        entries.add(data)
        // Once the list passes 100 entries, the 20 oldest are dropped, so the 101st add leaves 81.
        if (entries.size > 100) {
            for (i in 0 until 20) {
                entries.removeFirst()
            }
        }
        // Coalesces refreshes: debugFlag is toggled at most once per 200 ms.
        if (debugRecordEnabled.value && !flushing) {
            flushing = true
            CommonUtils.launchInDefaultScope {
                delay(200)
                debugFlag.value = !debugFlag.value
                flushing = false
            }
        }
    }
}
