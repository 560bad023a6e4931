/*
 * Checks that a group's progress and remaining regions count only distinct ids from its own list.
 */
package app.color3

import org.junit.Assert.assertEquals
import org.junit.Test

class ColorGroupInfoTest {
    @Test
    fun progressCountsEachRegionOfTheGroupOnce() {
        val group = ColorGroupInfo(arrayListOf(4, 7, 9), groupIndex = 1, groupColor = 0xFF0000)
        group.markRegionSelected(7)
        group.markRegionSelected(7)
        group.markRegionSelected(42)
        // 7 is counted once and 42, not in the group, is ignored, so 1 of 3 regions gives 33.
        assertEquals(33, group.progress)
        assertEquals(listOf(4, 9), group.remainingRegions)
        group.markRegionSelected(4)
        group.markRegionSelected(9)
        assertEquals(100, group.progress)
    }
}
