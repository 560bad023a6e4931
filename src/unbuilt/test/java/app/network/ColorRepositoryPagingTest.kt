package app.network

import com.melnelia.housecolor.bean.ColorBean
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ContentServer

/** The library and daily lists page by num (count) and start (offset) through ColorRepository. */
@RunWith(RobolectricTestRunner::class)
class ColorRepositoryPagingTest {
    companion object {
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ContentServer().start().pointApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun ids(result: Result) = ((result as Success).data as List<*>).map { (it as ColorBean).paintId }

    @Test
    fun categoryPagesFollowCountAndOffset() = runBlocking {
        // category 2 of the stand-in catalogue holds house, boat, kite, cake
        assertEquals(listOf("house", "boat", "kite"), ids(ColorRepository.fetchColorsByPage(2L, 3, 0)))
        assertEquals(listOf("cake"), ids(ColorRepository.fetchColorsByPage(2L, 42, 3)))
    }

    @Test
    fun dailyPagesAreNewestFirst() = runBlocking {
        val first = (ColorRepository.fetchColorList(3, 0) as Success).data as List<*>
        val second = (ColorRepository.fetchColorList(3, 3) as Success).data as List<*>
        val times = (first + second).map { (it as ColorBean).onlineDate!! }
        assertEquals(6, times.size)
        assertTrue(times.zipWithNext().all { (a, b) -> a > b })
    }
}
