package region

import android.graphics.Bitmap
import android.graphics.Color
import android.util.SparseArray
import app.color3.ColorCell
import app.color3.ColorCount
import app.color3.ColorDetailData
import app.color3.ColorGroupInfo
import app.color3.ColorSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Region maps are read as red = colour group, green * 256 + blue = region; fills then leave them out. */
@RunWith(RobolectricTestRunner::class)
class RegionFinderTest {
    private val left = Color.rgb(3, 1, 2) // group 3, region 258
    private val right = Color.rgb(5, 0, 7) // group 5, region 7

    // Row 0 has no region; below it the left half is region 258, the right half region 7.
    private val map = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 6) for (y in 1 until 6) setPixel(x, y, if (x < 3) left else right)
    }

    @Test
    fun tapsAndLongPressesFindTheirRegionAndFilledRegionsDropOut() {
        assertEquals(left, RegionFinder.regionAt(map, 1, 3, 3))
        assertEquals(0, RegionFinder.regionAt(map, 4, 3, 3))
        assertEquals(left, RegionFinder.searchNearby(1, 0, 3, map, 1, 3, emptyList<Int>()))

        val session = ColorSession()
        val regions = SparseArray<ColorCount>().apply {
            put(258, ColorCount(3, 258, 0, 2, 1, 5, 4, 1, 3))
            put(7, ColorCount(5, 7, 3, 5, 1, 5, 4, 4, 3))
        }
        val groups = SparseArray<ColorGroupInfo>().apply {
            put(3, ColorGroupInfo(arrayListOf(258), 3, Color.RED))
            put(5, ColorGroupInfo(arrayListOf(7), 5, Color.BLUE))
        }
        session.loadDetail(ColorDetailData(regions, groups))
        assertEquals(right, RegionFinder.findRegion(4, 3, map, session.colorSparse))

        session.addColored(ColorCell(Color.green(left) * 256 + Color.blue(left), Color.RED, 1, 3))
        assertTrue(session.isColorColored(left))
        assertEquals(50, session.progressPercent())
        assertEquals(0, RegionFinder.searchNearby(1, 0, 3, map, 1, 3, session.coloredList.map { it.regionId() }))
        assertEquals(0, RegionFinder.findRegion(1, 3, map, session.colorSparse))
    }
}
