/*
 * Builds a ColorSession by hand from two one-region groups, then checks region lookup by map
 * pixel, progress and palette order after one fill.
 */
package app.color3

import android.graphics.Bitmap
import android.graphics.Color
import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A region map pixel names its region (green * 256 + blue); filling every region of a group finishes it. */
@RunWith(RobolectricTestRunner::class)
class ColorSessionTest {
    @Test
    fun filledRegionsAreKnownByTheirPixelAndFinishedGroupsLeaveThePalette() {
        val map = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888).apply {
            setPixel(0, 0, Color.rgb(3, 1, 2)) // group 3, region 258
            setPixel(1, 0, Color.rgb(5, 0, 7)) // group 5, region 7
        }
        val regions = SparseArray<ColorCount>().apply {
            put(258, ColorCount(3, 258, 0, 0, 0, 0, 4, 0, 0))
            put(7, ColorCount(5, 7, 1, 1, 0, 0, 4, 1, 0))
        }
        val groups = SparseArray<ColorGroupInfo>().apply {
            put(3, ColorGroupInfo(arrayListOf(258), 3, Color.RED))
            put(5, ColorGroupInfo(arrayListOf(7), 5, Color.BLUE))
        }
        val session = ColorSession()
        // With the detail loaded and nothing filled, the first group, 3, is selected.
        session.loadDetail(ColorDetailData(regions, groups))
        session.addAllColored(emptyList())
        assertEquals(3, session.currentColor?.groupIndex)

        val left = map.getPixel(0, 0)
        // The region id comes straight from the pixel: green 1 and blue 2 give 258.
        session.addColored(ColorCell(Color.green(left) * 256 + Color.blue(left), Color.RED, 0, 0))
        // isColorColored takes the raw map pixel, not a region id.
        assertTrue(session.isColorColored(left))
        assertFalse(session.isColorColored(map.getPixel(1, 0)))
        assertEquals(50, session.progressPercent())
        assertEquals(listOf(5), session.remainingColors().map { it.groupIndex })
        // Group 3 is finished, so progress is 50 % overall, and group 5 is both the remaining
        // colour and the next one.
        assertEquals(5, session.findNextColor()?.groupIndex)
    }
}
