/*
 * Turns a Boolean into one of three debug flag writes, chosen by the mode fixed at construction.
 * The companion holds one shared instance for each of modes 0, 1 and 2. Modes 0 and 1 keep the log
 * and record flags from being on together.
 */
package app.debug2

import app.analytics2.EventTracker
import app.debug.ImageCacheDebugLog

/**
 * 标志设定动作 — 一个可复用的 Boolean → Unit 函数类型，按 [mode] 分三种行为。
 *
 *   - [primaryFlagSetter]        —— 设置 debugLogEnabled，开启时关闭 debugRecordEnabled
 *   - [secondaryFlagSetter]      —— 设置 debugRecordEnabled，开启时关闭 debugLogEnabled
 *   - [analyticsFlagSetter]      —— 设置 debugPrefEnabled 并同步 tracker.setEnabled
 */
class FlagSetterAction(
   private val mode: Int
) : (Boolean) -> Unit {
   override fun invoke(value: Boolean){
      when (this.mode) {
         0 -> {
            // Only turning a flag on clears the other one; turning it off leaves the other as it
            // was.
            if (value) {
               ImageCacheDebugLog.debugRecordEnabled.value = false // 调试记录启用状态
            }
            ImageCacheDebugLog.debugLogEnabled.value = value // 调试日志启用状态
         }
         1 -> {
            if (value) {
               ImageCacheDebugLog.debugLogEnabled.value = false
            }
            ImageCacheDebugLog.debugRecordEnabled.value = value
         }
         else -> {
            ImageCacheDebugLog.debugPrefEnabled.value = value
            // If the tracker throws, the error is swallowed and debugPrefEnabled keeps the new
            // value.
            try {
               EventTracker.tracker.setTrackLogEnabled(value)
            } catch (ignored: Throwable) {
               // 忽略上报开关设置失败
            }
         }
      }
  }

  companion object {
     val primaryFlagSetter = FlagSetterAction(0)
     val secondaryFlagSetter = FlagSetterAction(1)
     val analyticsFlagSetter = FlagSetterAction(2)
  }
  }
