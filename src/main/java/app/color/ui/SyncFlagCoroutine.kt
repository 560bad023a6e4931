package app.color.ui

import app.color3.ColorSession
import app.share.ColorSessionHolder as ColorSync
import kotlin.jvm.internal.Ref

/**
 * Stores the sync result in resultHolder so the caller can read it after switching threads.
 */
fun syncFlagCoroutine(resultHolder: Ref.BooleanRef, target: ColorSession?) {
    // The loaded session becomes the one the view model's LoadSuccess state shows.
    ColorSync.current = target
    resultHolder.element = target != null
}
