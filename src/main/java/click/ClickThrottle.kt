/*
 * Both fields start at 0 until an opener records a tap.
 */
package click

/** The last accepted tap, shared by the openers that ignore repeated taps. */
object ClickThrottle {
    var lastClickTime = 0L
    var lastClickId = 0
}
