/*
 * Quit is the very same object as ColorFillIntent.ScreenEvent.
 */
package app.color2

/** Screen events sent as intents: Quit is the paint screen being left. */
object ScreenEvent {
    val Quit = ColorFillIntent.ScreenEvent
}
