/*
 * Four fixed instances, told apart by a private kind code, each build a different analytics object
 * when invoked. Kind 0 compares the version stored under "last_version" in
 * AnalyticsRegistry.getClock() with the built-in "1.2.1", rewrites the stored value when they
 * differ and returns an AppInfo. Kind 1 returns a new ChannelInfo, and kind 2 returns an MmkvStore
 * built from the device id and "appEnv". Kind 3 reads or first records "install_time" in the same
 * store and returns a RunningInfo, and it starts AnalyticsRegistry.sessionStartTime if that is not
 * already positive.
 */
package app.analytics

import app.storage.MmkvStore
import app.util4.CommonUtils
import app.platform.SdkUtils
import kotlin.text.Regex

internal class AppInfoProvider private constructor(private val kind: Int) : Function0<Any> {

    companion object {
        @JvmField
        val VERSION_INFO = AppInfoProvider(0)
        @JvmField
        val CHANNEL = AppInfoProvider(1)
        @JvmField
        val ENV = AppInfoProvider(2)
        @JvmField
        val INSTALL_INFO = AppInfoProvider(3)
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val defStore = AnalyticsRegistry.getClock()
                val key = "1.2.1"
                val lastVer = defStore.getString("last_version", null)
                // No stored version means a first run, so the current version is saved and
                // reported as a change.
                val versionChange = if (lastVer == null) {
                    AnalyticsRegistry.getClock().putString("last_version", key)
                    true
                } else {
                    // Compares the dotted version numbers part by part; unparsable parts count as 0
                    val differentVersion = if (lastVer.isEmpty()) {
                        true
                    } else {
                        val current = Regex("\\.").split(key).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val last = Regex("\\.").split(lastVer).dropLastWhile { it.isEmpty() }.toTypedArray()
                        var diff = current.size - last.size
                        for (i in 0 until minOf(current.size, last.size)) {
                            val cur = try {
                                current[i].toInt()
                            } catch (e: Throwable) {
                                0
                            }
                            val old = try {
                                last[i].toInt()
                            } catch (e: Throwable) {
                                0
                            }
                            if (cur != old) {
                                diff = cur - old
                                break
                            }
                        }
                        // Only whether diff is zero matters, so an older or a newer stored version
                        // both count as changed.
                        diff != 0
                    }
                    if (differentVersion) {
                        AnalyticsRegistry.getClock().putString("last_version", "1.2.1")
                        true
                    } else false
                }
                val packageName = CommonUtils.appContext.packageName
                AppInfo(
                    packageName,
                    lastVersion = lastVer ?: key,
                    versionChanged = versionChange
                )
            }

            1 -> {
                ChannelInfo()
            }

            2 -> {
                MmkvStore(SdkUtils.getDeviceId(), "appEnv")
            }

            else -> {
                var isFirst = false
                var startTime = AnalyticsRegistry.getClock().getLong("install_time", -1L)
                // A missing or non-positive install time marks the first launch and is persisted,
                // so later calls keep the same value.
                if (startTime <= 0L) {
                    startTime = System.currentTimeMillis()
                    AnalyticsRegistry.getClock().putLong("install_time", startTime)
                    isFirst = true
                }
                if (AnalyticsRegistry.sessionStartTime <= 0L) {
                    AnalyticsRegistry.sessionStartTime = System.currentTimeMillis()
                }
                RunningInfo(startTime).apply {
                    flagged = isFirst
                    lastSeen = AnalyticsRegistry.sessionStartTime
                }
            }
        }
    }
}
