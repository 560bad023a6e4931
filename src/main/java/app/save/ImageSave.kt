/*
 * Describes one picture save, carries its outcome back, and points the media scanner at the
 * result. ImageSaveParams arrives with only the destination, an optional name and the clear flag
 * set, and the saver fills in the rest. ImageSaveResult returns the path and uri, and
 * ImageSaveTask then scans that path.
 */
package app.save

import android.media.MediaScannerConnection
import android.net.Uri
import app.util4.CommonUtils

/** Where a saved picture goes: the temp dir behind shares, or the public gallery. */
enum class ImageDestination { TEMP, GALLERY }

/** One picture save: unset name, extension and dir are filled in by the saver. */
class ImageSaveParams(val destination: ImageDestination, var name: String?, val clearDir: Boolean) {
    var createTime = 0L
    var extension: String? = null
    var dir: String? = null
    val quality = 100
}

/** The saved file and the uri it can be reached by. */
class ImageSaveResult {
    var path: String? = null
    var uri: Uri? = null
}

/** Asks the media scanner to index a picture saved to the gallery, after delayMillis. */
class ImageSaveTask(private val delayMillis: Long, private val path: String) {
    suspend operator fun invoke() {
        // delay suspends and can be cancelled, so a task cancelled during the wait never reaches
        // the scan.
        kotlinx.coroutines.delay(delayMillis)
        MediaScannerConnection.scanFile(CommonUtils.appContext, arrayOf(path), null, null)
    }
}
