/*
 * Checks the colouring data layer with Robolectric. It parses a detail record into padded region
 * boxes and coloured groups, and rejects the whole record when any entry is malformed. It saves
 * filled cells under `<id>_progress`, reads them back into a session that reports progress and the
 * colours still open, and tolerates a corrupt or blocked progress file. It also covers the bitmap
 * search a tap uses to reach the nearest pixel of the chosen group.
 */
package app.color3

import android.graphics.Bitmap
import android.graphics.Color
import app.util4.CommonUtils
import app.util5.AppUtils
import com.melnelia.color.model.ColorDetailBean
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** detail.json parsing, the `<id>_progress` round trip and the region search a tap goes through. */
@RunWith(RobolectricTestRunner::class)
class ColorFileCacheTest {
    /**
     * Regions separated by ";" with ":" fields, where the second field is the region id used as
     * the colorList key and the third is a box given as two x,y corners.
     */
    private val regions = "0:1:5,5,20,30:10:12,15;1:2:50,10,40,60:20:45,30"
    /**
     * Each group is an index, a hex colour and the ids of the regions it covers, so group 3 is red
     * over region 1.
     */
    private val groups = "3:FF0000:1;4:00FF00:2"

    @Before
    fun setUp() {
        // The file cache works out its paths from this shared context, so it must be set before
        // any test runs.
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun detailParsesRegionsPaddedAndClampedAndGroupsWithTheirColour() {
        val data = ColorFileCache.parseDetail(ColorDetailBean("100,80", "LT-RB", regions, groups))!!
        val first = data.colorList[1]
        // The box 5,5,20,30 widened by 16 on every side gives -11,21,-11,46, and the negatives are
        // held at 0.
        assertEquals(listOf(0, 36, 0, 46), listOf(first.left, first.right, first.top, first.bottom))
        val second = data.colorList[2] // x given right to left: swapped, then padded
        // The x pair 50,40 becomes 40..50, widened by 16 to 24..66, while the y range 10..60 gives
        // 0..76.
        assertEquals(listOf(24, 66, 0, 76), listOf(second.left, second.right, second.top, second.bottom))
        assertEquals(Color.RED, data.groupList[3].groupColor)
        assertEquals(listOf(2), data.groupList[4].regionList)
    }

    @Test
    fun oneMalformedEntryRejectsTheDetail() {
        // The first case has a box with three numbers, the second adds a non-numeric id, the third
        // an invalid hex colour, the fourth a size that is not numeric, and the last has no
        // regions.
        assertNull(ColorFileCache.parseDetail(ColorDetailBean("100,80", null, "0:1:5,5,20:10:12,15", groups)))
        assertNull(ColorFileCache.parseDetail(ColorDetailBean("100,80", null, "$regions;x:3:1,1,2,2:1:1,1", groups)))
        assertNull(ColorFileCache.parseDetail(ColorDetailBean("100,80", null, regions, "3:GG0000:1")))
        assertNull(ColorFileCache.parseDetail(ColorDetailBean("abc", null, regions, groups)))
        assertNull(ColorFileCache.parseDetail(ColorDetailBean("100,80", null, null, groups)))
    }

    @Test
    fun progressIsSavedAndLoadedBackWithTheDetail() {
        val id = "p1"
        File(ColorFileCache.baseDirPath(id)).mkdirs()
        File(ColorFileCache.baseDirPath(id), "detail.json").writeText(
            """{"size":"100,80","axis":"LT-RB","regions":"$regions","indices":"$groups"}"""
        )
        // The cell's last two numbers match region 1's "12,15" field.
        ColorFileCache.saveColoredList(id, listOf(ColorCell(1, Color.RED, 12, 15)))

        val session = ColorFileCache.loadSession(id)!!
        assertEquals(listOf(1), session.coloredList.map { it.regionId() })
        // One of the two regions is filled, giving 50.
        assertEquals(50, session.progressPercent())
        // Region 1 is group 3's only region, so only group 4 is still open.
        assertEquals(listOf(4), session.remainingColors().map { it.groupIndex })

        File(ColorFileCache.moveProgress(id)).writeText("not json")
        // A progress file that is not JSON still gives a session, but one with no filled cells.
        assertTrue(ColorFileCache.loadSession(id)!!.coloredList.isEmpty())

        // A move whose copy fails (the cache holds a folder by that name) keeps the base copy.
        val base = File(ColorFileCache.baseDirPath(id), "${id}_progress").apply { parentFile?.mkdirs(); writeText("[]") }
        // The cache path is made a directory so that copying the file onto it fails.
        File(ColorFileCache.cacheDirPath(id), "${id}_progress").apply { delete(); mkdirs() }
        ColorFileCache.moveProgress(id)
        assertTrue(base.exists())
    }

    @Test
    fun aTapFindsTheNearestUnfilledRegionOfTheSelectedGroup() {
        // Red is the group key, green * 256 + blue the region index.
        val map = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888)
        // A red value of 9 belongs to no group under test, so this pixel counts as a miss for
        // group 3.
        map.setPixel(2, 2, Color.rgb(9, 0, 1))
        map.setPixel(4, 3, Color.rgb(3, 1, 2)) // group 3, region 258
        assertEquals(Color.TRANSPARENT, AppUtils.getPixelIfRedMatches(map, 2, 2, 3))
        val found = AppUtils.findClosestMatchingPixel(2, 2, 3, map, 1, 3, emptyList())
        // The hit is at (4,3), where green 1 and blue 2 give 1 * 256 + 2 = 258.
        assertEquals(258, Color.green(found) * 256 + Color.blue(found))
        // With region 258 listed as already done, no pixel is left and the result is transparent.
        assertEquals(Color.TRANSPARENT, AppUtils.findClosestMatchingPixel(2, 2, 3, map, 1, 3, listOf(258)))
    }
}
