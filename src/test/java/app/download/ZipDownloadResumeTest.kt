/*
 * Checks that a download resumes: the target file holds the first 1000 bytes of the real package
 * and the store already records the full size under the URL. `downloadFile` must then finish with
 * `Success`, report the recorded total, and leave a file equal to the whole package.
 */
package app.download

import app.storage.MmkvStore
import com.melnelia.housecolor.TestServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A picture package whose download stopped part-way goes on from the bytes on disk (Range). */
@RunWith(RobolectricTestRunner::class)
class ZipDownloadResumeTest {
    private val server = TestServer.server

    @Test
    fun aPartialDownloadResumesWhereItStopped() {
        val url = server.packageBaseUrl + "packages/house.zip"
        // The expected bytes are read from the package file the server serves, relative to the
        // working directory.
        val whole = File("stubs/server/catalogue/packages/house.zip").readBytes()
        // A cut-off file of 1000 bytes stands for the bytes left by the stopped download.
        val target = File.createTempFile("house", "_zfile").apply { writeBytes(whole.copyOf(1000)) }
        (downloadRecordLazy.value as MmkvStore).putLong(url, whole.size.toLong()) // the total the first run recorded

        // Collecting the whole flow runs the download to its end.
        val emitted = runBlocking { downloadFile(url, target.path).toList() }

        assertTrue(emitted.last() is Success)
        val first = emitted.first() as ProgressParams
        assertEquals(whole.size.toLong(), first.total)
        // The first progress comes after some bytes past the 1000 already on disk. Reaching 1001
        // or more shows the download started from 1000, not from zero.
        assertTrue(first.offset in 1001..whole.size.toLong())
        assertArrayEquals(whole, target.readBytes())
    }
}
