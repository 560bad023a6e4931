/*
 * One process-wide mutable timestamp, zero until something assigns it.
 */
package usage

/** When the app last came to the foreground; the session length is measured from it. */
object ForegroundTime {
    var startedAt = 0L
}
