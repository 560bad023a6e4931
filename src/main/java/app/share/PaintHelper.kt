/*
 * Answers whether a picture can be shown and prepares it, using ColorFileCache for the files and
 * ColorSessionHolder for the session. Both checks leave the loaded session in
 * ColorSessionHolder.current, which colorCount then reads.
 */
package app.share

import android.util.Size
import app.color3.ColorFileCache
import app.colordetail.ColorGameStats
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The finished picture's files: whether they are there, unpacking them, and the sizes they are saved at. */
object PaintHelper {
    /** The picture's files are unpacked and its session loads. */
    fun isAvailable(paintId: String): Boolean =
        ColorFileCache.isCached(paintId) && ColorSessionHolder.load(paintId) != null

    /** Unpacks the downloaded zip and loads the session from it. */
    suspend fun unzip(paintId: String): Boolean = withContext(Dispatchers.IO) {
        // The && short-circuits, so the session is loaded only after the unzip succeeds; all of
        // this work runs on the IO dispatcher.
        ColorFileCache.unzipCache(paintId) && ColorSessionHolder.load(paintId) != null
    }

    /** Colour count of the loaded session. */
    fun colorCount(): Int = ColorSessionHolder.current?.colorCount() ?: 0

    /** Saved and shared pictures are 1080x1080 when color_size is "normal", else 1080x1920. */
    fun getPictureSize(detail: ColorDetail): Size = ColorGameStats.imageSize(detail)
}
