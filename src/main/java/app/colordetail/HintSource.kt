/*
 * count gives Zoom 1 hint, Popup 2 and Gift 3.
 */
package app.colordetail

/** Where rewarded hints come from, and how many each reward gives. */
enum class HintSource(val count: Int) {
    Zoom(1), Popup(2), Gift(3)
}
