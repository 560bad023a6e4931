/*
 * Calls `ColorRepository.fetchColorsByPage` directly against the test server and checks that num
 * limits the count and start skips that many. For category 2, count 3 from 0 gives the first three
 * pictures, and count 42 from 3 gives only the fourth.
 */
package app.network

import com.melnelia.housecolor.TestServer
import com.melnelia.housecolor.bean.ColorBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library and daily lists page by num (count) and start (offset) through ColorRepository. */
@RunWith(RobolectricTestRunner::class)
class ColorRepositoryPagingTest {
    init {
        // Reading the server in the constructor means it exists before any repository call.
        TestServer.server
    }

    /**
     * Fails with a cast error if the result is not a `Success` holding a list.
     */
    private fun ids(result: Result) = ((result as Success).data as List<*>).map { (it as ColorBean).paintId }

    @Test
    fun categoryPagesFollowCountAndOffset() = runBlocking {
        // category 2 of the stand-in catalogue holds house, boat, kite, cake
        assertEquals(listOf("house", "boat", "kite"), ids(ColorRepository.fetchColorsByPage(2L, 3, 0)))
        // Offset 3 skips house, boat and kite; count 42 is more than what is left, so only cake
        // comes back.
        assertEquals(listOf("cake"), ids(ColorRepository.fetchColorsByPage(2L, 42, 3)))
    }
}
