/*
 * Resolves the app's folders lazily from CommonUtils.appContext, so nothing is read before a path
 * is first used; some names alias the same Lazy objects.
 */
package storage

import android.os.Environment
import app.util4.CommonUtils
import java.io.File

/** The app's folders, each as a path ending in a separator. */
object StoragePaths {
    val internalFilesDir = lazy { CommonUtils.appContext.filesDir.absolutePath + File.separator }
    /**
     * External storage may be unavailable and give null, in which case internal files are used
     * instead.
     */
    val externalFilesDir = lazy { (CommonUtils.appContext.getExternalFilesDir(null) ?: CommonUtils.appContext.filesDir).absolutePath + File.separator }
    val cacheDir = lazy { CommonUtils.appContext.cacheDir.absolutePath + File.separator }

    /** Pictures being painted, and the cached copies of downloaded ones. */
    val winterRootPath = internalFilesDir
    val colorRootPath = cacheDir

    /** Saved images: to the gallery's Pictures or DCIM folder, else a temporary share folder. */
    val primaryDir = lazy { publicDir(Environment.DIRECTORY_PICTURES) }
    val secondaryDir = lazy { publicDir(Environment.DIRECTORY_DCIM) }
    val defaultDir = lazy { cacheDir.value + "share" + File.separator }

    /** Recorded videos: the Movies folder, or the cache before they are shared. */
    val moviesFallbackPath = lazy { publicDir(Environment.DIRECTORY_MOVIES) }
    val videoTempPath = lazy { cacheDir.value + "video" + File.separator }

    private fun publicDir(type: String) =
        Environment.getExternalStoragePublicDirectory(type).absolutePath + File.separator
}
