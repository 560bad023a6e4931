package app.colordetail

import app.color3.ColorSession
import kotlin.jvm.internal.Ref

/**
 * Parses [session] and stores in [input] whether parsing succeeded.
 */
internal suspend fun checkFlag(input: Ref.BooleanRef, session: ColorSession) {
    val parsed = PaintHolder.session.copyFrom(session)
    // The caller reads this ref after the main-thread block returns.
    input.element = parsed
}
