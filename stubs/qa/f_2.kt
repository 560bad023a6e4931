// Stand-in for Media3's Subtitle interface that R8 named qa.f_2 (the bundled Media3 is not in the build).
package qa

interface f_2 {
    fun getCues(timeUs: Long): List<Any?>

    fun getEventTime(index: Int): Long

    fun getEventTimeCount(): Int

    fun getNextEventTimeIndex(timeUs: Long): Int
}
