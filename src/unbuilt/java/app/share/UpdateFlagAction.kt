package app.share

import app.color3.ColorSession
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Action for updating flag based on color source.
 */
class UpdateFlagAction(
    private val flag: Ref.BooleanRef,
    private val source: ColorSession
) {
    /**
     * Writes the session check into the shared Ref, so the caller reads it after invoke returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        flag.element = SessionChecker.isSessionComplete(source)
    }
}
