/*
 * Checks DailyData.fromList, which turns release-ordered beans into day cells carrying position,
 * month, today and month-bar flags. The builder keeps position and month across calls until a call
 * passes true to start over.
 */
package app.calendar

import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.model.DailyData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The daily tab dates each picture by its release_time and opens a month bar at each new month. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DailyDaysTest {
    private fun bean(id: String, year: Int, month: Int, day: Int): ColorBean {
        val noon = Calendar.getInstance().apply { clear(); set(year, month, day, 12, 0) }
        // onlineDate takes epoch seconds, hence the division; noon keeps the date clear of
        // midnight edges.
        return ColorBean(paintId = id, onlineDate = noon.timeInMillis / 1000)
    }

    @Test
    fun daysFollowReleaseTimeAndGroupByMonth() {
        val days = DailyData.fromList(
            listOf(
                bean("a", 2024, Calendar.MARCH, 2), bean("b", 2024, Calendar.MARCH, 1),
                bean("c", 2024, Calendar.FEBRUARY, 29), bean("d", 2024, Calendar.FEBRUARY, 28),
            ),
            true,
        )
        assertEquals(listOf(2, 1, 29, 28), days.map { it.day })
        // Months keep Calendar's zero-based numbering: March is 2 and February is 1.
        assertEquals(listOf(2, 2, 1, 1), days.map { it.month })
        assertEquals(listOf(0, 1, 2, 3), days.map { it.position })
        // the head day stands alone; the grid below it opens with a month bar, then one per month
        assertEquals(listOf(false, true, true, false), days.map { it.isMonth })
        // Counts run per month grid: b opens March at 0, c opens February at 0 and d follows at 1,
        // while the head day a also reads 0.
        assertEquals(listOf(0, 0, 0, 1), days.map { it.dayInMonthIndex })

        // the next page continues the positions and the month the last page ended in
        val next = DailyData.fromList(listOf(bean("e", 2024, Calendar.FEBRUARY, 27)), false)
        assertEquals(4, next[0].position)
        assertFalse(next[0].isMonth)
        assertEquals(2, next[0].dayInMonthIndex)

        // a refresh starts over; today's picture is marked
        val now = Calendar.getInstance()
        val today = DailyData.fromList(listOf(bean("f", now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))), true)
        assertEquals(0, today[0].position)
        assertTrue(today[0].isToday)
    }
}
