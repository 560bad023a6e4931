// Stand-in for DivKit's expression date-time value (renamed in the tree): a moment in UTC, which
// app/color3/ColorDispatchFunction kind 4 turns into a Calendar.
package time

import java.util.TimeZone

class TimestampHolder(val millis: Long) {
    companion object {
        val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
