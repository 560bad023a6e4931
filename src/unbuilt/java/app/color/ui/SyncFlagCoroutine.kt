package app.color.ui

import app.color3.ColorSession
import kotlin.jvm.internal.Ref

/**
 * Stores the sync result in resultHolder so the caller can read it after switching threads.
 */
fun syncFlagCoroutine(resultHolder: Ref.BooleanRef, target: ColorSession?) {
    resultHolder.element = ColorSync.sync(target)
}
