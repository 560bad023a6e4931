// Stand-in for Media3's TimestampAdjuster (renamed in the tree): first, last and offset timestamps.
package mediautil

class TimestampAdjuster(private val firstSampleTimestampUs: Long) {
    var lastTimestampUs: Long = -9223372036854775807L
    var offsetUs: Long = -9223372036854775807L

    fun firstTimestampUs(): Long = firstSampleTimestampUs
}
