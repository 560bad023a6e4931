/*
 * Turns a colored picture into a saved bitmap and returns its Uri. saveImage picks the colored
 * file or moves the capture, decodes it downsampled toward a w×h pixel budget, and optionally
 * stamps a watermark. It then writes through writeFile, or through insertMedia plus a
 * content-resolver stream, and both routes end in compress. The bitmap's config decides the
 * extension, MIME type and compression format by the same test, so the three agree. Two small
 * helpers check whether a time falls today and format a timestamp with a reused formatter.
 */
package app.image2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.FileOutputStream
import java.io.OutputStream
import android.os.SystemClock
import androidx.appcompat.content.res.AppCompatResources
import app.color3.ColorFileCache
import app.dimen.DrawableRes
import app.io.closeQuietly
import app.save.ImageDestination
import app.save.ImageSaveParams
import app.save.ImageSaveResult
import app.save.ImageSaveTask
import app.thread.FileUtils
import app.util4.CommonUtils
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import storage.StoragePaths

object ImageSaver {
    /**
     * Returns null when there is no source path, decoding fails, a requested watermark can't be
     * applied, or writing fails. A w or h of zero or less decodes at full size. needSaveDirectly
     * sends the image to the gallery; otherwise it goes to the temp directory and the Uri comes
     * from FileProvider.
     */
    fun saveImage(
        w: Int,
        h: Int,
        isMel: Boolean,
        needSaveDirectly: Boolean,
        oriPicPath: String
    ): Uri? {
        // An existing colored file wins; otherwise moveCapture supplies the path, and a null from
        // it skips decoding entirely.
        val thumbPath: String? = if (FileUtils.exists2(ColorFileCache.coloredPath(oriPicPath))) {
            ColorFileCache.coloredPath(oriPicPath)
        } else {
            ColorFileCache.moveCapture(oriPicPath)
        }
        val context: Context = CommonUtils.appContext
        var capBitmap: Bitmap? = null
        if (thumbPath != null) {
            val isAsset: Boolean = FileUtils.isAssetPath(thumbPath)
            var readStream: InputStream? = null
            try {
                val options = BitmapFactory.Options()
                // Mutable so the watermark step can draw straight onto the decoded bitmap instead
                // of copying it first.
                options.inMutable = true
                if (w <= 0 || h <= 0) {
                    options.inSampleSize = 1
                } else {
                    // The first pass reads only the image size; that stream is closed and a second
                    // one is opened for the real decode.
                    options.inJustDecodeBounds = true
                    readStream = if (!isAsset) {
                        FileInputStream(thumbPath)
                    } else {
                        try {
                            context.assets.open(thumbPath)
                        } catch (ex: Exception) {
                            null
                        }
                    }
                    BitmapFactory.decodeStream(readStream, null, options)
                    if (readStream != null) {
                        closeQuietly(readStream, null)
                    }
                    val pixels = w * h
                    val outWidth = options.outWidth.toDouble()
                    val outHeight = options.outHeight.toDouble()
                    var sampleSizeVal: Int = if (pixels == -1) {
                        1
                    } else {
                        // The sample size is the side ratio needed to fit w*h pixels: for w=500
                        // and h=400 (200000 pixels) with a 2000×1600 source, sqrt(3200000/200000)
                        // = 4.
                        Math.ceil(Math.sqrt(outWidth * outHeight / pixels)).toInt()
                    }
                    if (128 >= sampleSizeVal && pixels == -1) {
                        sampleSizeVal = 1
                    }
                    // Power of two up to 8, above that a multiple of 8
                    options.inSampleSize = if (sampleSizeVal <= 8) {
                        // Rounding up: 3 becomes 4, 8 stays 8, and 11 becomes (11+7)/8*8 = 16.
                        var size = 1
                        while (size < sampleSizeVal) {
                            size = size shl 1
                        }
                        size
                    } else {
                        (sampleSizeVal + 7) / 8 * 8
                    }
                }
                // Reopened because the bounds pass consumed and closed the first stream.
                readStream = if (!isAsset) {
                    FileInputStream(thumbPath)
                } else {
                    try {
                        context.assets.open(thumbPath)
                    } catch (ex: Exception) {
                        null
                    }
                }
                options.inJustDecodeBounds = false
                // RGB_565 has no alpha channel, so a bitmap decoded in it falls into the jpg
                // branch of the config checks further down.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                capBitmap = BitmapFactory.decodeStream(readStream, null, options)
            } catch (ex: Throwable) {
                capBitmap = null
            }
            closeQuietly(readStream, null)
        }

        // If the watermark drawable is missing or is not a BitmapDrawable, capBitmap becomes null
        // and nothing is saved.
        if (isMel) {
            val resId = DrawableRes.img_watermark
            val watermarkBitmap: Bitmap? = if (resId != 0) {
                try {
                    val compat = AppCompatResources.getDrawable(CommonUtils.appContext, resId)
                    if (compat is BitmapDrawable) compat.bitmap else null
                } catch (ex: Throwable) {
                    null
                }
            } else {
                null
            }
            val originalBitmap = capBitmap
            capBitmap = if (originalBitmap != null && watermarkBitmap != null) {
                var targetBitmap: Bitmap? = null
                // A mutable decode is drawn on in place. Otherwise a blank bitmap of the same size
                // and config is created, and the original is copied onto it before the mark.
                if (originalBitmap.isMutable) {
                    targetBitmap = originalBitmap
                } else {
                    try {
                        targetBitmap = Bitmap.createBitmap(
                            originalBitmap.width,
                            originalBitmap.height,
                            originalBitmap.config!!
                        )
                    } catch (ex: Throwable) {
                    }
                }
                if (targetBitmap != null) {
                    // Watermark at the bottom start corner, sized to a sixth of the shorter side
                    val mainBmWatermark = Canvas(targetBitmap)
                    // Example: a 1200×900 picture and a 300×200 watermark give scale 900/6/300 =
                    // 0.5, a 150×100 mark and margins of 48 left and 36 bottom. The mark's top
                    // lands at 900-100-36 = 764.
                    val scale = min(originalBitmap.width, originalBitmap.height) / 6.0f /
                            max(watermarkBitmap.width, watermarkBitmap.height)
                    val wW = (watermarkBitmap.width * scale).toInt()
                    val wH = (scale * watermarkBitmap.height).toInt()
                    val targetRect = Rect(0, 0, wW, wH)
                    val wTop = originalBitmap.height * 0.04f
                    val wLeft = originalBitmap.width * 0.04f
                    val targetTop = originalBitmap.height - targetRect.height() - wTop
                    if (targetBitmap != originalBitmap) {
                        mainBmWatermark.drawBitmap(originalBitmap, 0.0f, 0.0f, null)
                    }
                    // Moving the origin lets targetRect, anchored at 0,0, land at the margin.
                    mainBmWatermark.translate(wLeft, targetTop)
                    mainBmWatermark.drawBitmap(watermarkBitmap, null, targetRect, null)
                }
                targetBitmap
            } else {
                null
            }
        }

        val bitmap = capBitmap
        var uri: Uri? = null
        if (bitmap != null) {
            // The gallery route keeps existing files; the temp route empties its directory before
            // writing.
            var destination = ImageDestination.TEMP
            val clearDir: Boolean
            if (needSaveDirectly) {
                destination = ImageDestination.GALLERY
                clearDir = false
            } else {
                clearDir = true
            }
            val format: DateFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss")
            val fileName = "image_" + format.format(Date(System.currentTimeMillis()))
            val params = ImageSaveParams(destination, fileName, clearDir)
            // These steps fill in whatever ImageSaveParams left unset.
            if (params.createTime <= 0L) {
                params.createTime = SystemClock.uptimeMillis()
            }
            if (params.name.isNullOrEmpty()) {
                params.name = SimpleDateFormat("yyyy_MM_dd_HHmmss").format(Date(params.createTime))
            }
            if (params.extension.isNullOrEmpty()) {
                val config: Bitmap.Config? = bitmap.config
                // Configs without alpha give jpg and alpha-capable ones give png; compress and the
                // MIME type below apply the same split.
                params.extension = if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.ARGB_4444
                    && config != Bitmap.Config.ALPHA_8
                ) "jpg" else "png"
            }
            if (params.dir.isNullOrEmpty()) {
                // The directory is chosen by the destination's ordinal: 1 and 2 map to the primary
                // and secondary dirs, any other to the default.
                params.dir = when (destination.ordinal) {
                    1 -> StoragePaths.primaryDir.value
                    2 -> StoragePaths.secondaryDir.value
                    else -> StoragePaths.defaultDir.value
                }
            }
            // Errors creating the directory are ignored, so a missing directory only shows up
            // later as a failed file write.
            try {
                val dir = params.dir!!
                val file = File(dir)
                if (!file.exists()) {
                    file.mkdirs()
                }
            } catch (ex: Exception) {
            }
            val fullName = "${params.name}.${params.extension}"
            // No separator is inserted, so dir has to end with one.
            val savePath = "${params.dir}$fullName"
            val quality = params.quality
            val result: ImageSaveResult?
            if (destination == ImageDestination.GALLERY) {
                val createTime = params.createTime
                val appContext: Context = CommonUtils.appContext
                val config: Bitmap.Config? = bitmap.config
                val mimeType = if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.ARGB_4444
                    && config != Bitmap.Config.ALPHA_8
                ) "image/jpeg" else "image/png"
                // Below API 29 the file is written first and then registered by its path. From 29
                // the MediaStore entry is created first and the bitmap is streamed into it, so
                // savePath itself is not written, only recorded in the result.
                if (Build.VERSION.SDK_INT < 29) {
                    result = writeFile(bitmap, savePath, false, quality)
                    if (result != null) {
                        result.uri = insertMedia(savePath, mimeType)
                        // ImageSaveTask runs on the IO dispatcher without being awaited, so
                        // saveImage can return before it finishes.
                        app.utils.CommonUtils.launchInContext(Dispatchers.IO) { ImageSaveTask(0L, savePath)() }
                    }
                } else {
                    val contentUri = insertMedia(savePath, mimeType)
                    if (contentUri == null) {
                        result = null
                    } else {
                        result = try {
                            val outputStream = appContext.contentResolver.openOutputStream(contentUri)
                            if (outputStream != null && compress(bitmap, outputStream, quality)) {
                                ImageSaveResult()
                            } else {
                                null
                            }
                        } catch (ex: Throwable) {
                            null
                        }
                        if (result != null) {
                            result.path = savePath
                            result.uri = contentUri
                        }
                        app.utils.CommonUtils.launchInContext(Dispatchers.IO) { ImageSaveTask(0L, savePath)() }
                    }
                }
            } else {
                if (destination == ImageDestination.TEMP && params.clearDir) {
                    FileUtils.deletePath(params.dir, false)
                }
                // Temp images are passed shared=true, so the Uri comes from FileProvider and can
                // be granted to other apps.
                result = writeFile(bitmap, savePath, true, quality)
            }
            uri = result?.uri
        }
        return uri
    }

    /** Opaque bitmaps compress to jpg, others to png, matching the extension chosen above; closes out. */
    private fun compress(bitmap: Bitmap, out: OutputStream, quality: Int): Boolean = out.use {
        val config = bitmap.config
        val format = if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.ARGB_4444
            && config != Bitmap.Config.ALPHA_8
        ) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        // Returns the platform compress result; PNG is lossless and ignores quality.
        bitmap.compress(format, quality, it)
    }

    /** Writes the file; shared files get a FileProvider uri, others a file uri. */
    private fun writeFile(bitmap: Bitmap, path: String, shared: Boolean, quality: Int): ImageSaveResult? {
        val file = File(path)
        val out = try {
            FileOutputStream(file)
        } catch (ex: Exception) {
            return null
        }
        // A false compress result yields null; the stream has already been closed by compress.
        if (!compress(bitmap, out, quality)) return null
        val context = CommonUtils.appContext
        return ImageSaveResult().apply {
            this.path = path
            // FileProvider requires this authority, the package name plus .FileProvider, to match
            // a provider the app declares.
            uri = if (shared) FileProvider.getUriForFile(context, "${context.packageName}.FileProvider", file)
            else Uri.fromFile(file)
        }
    }

    /** Adds the picture to the gallery: from API 29 under Pictures/<its folder>, below by its path. */
    private fun insertMedia(path: String, mimeType: String): Uri? {
        val file = File(path)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            if (Build.VERSION.SDK_INT >= 29) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/${file.parentFile?.name}")
            } else {
                @Suppress("DEPRECATION")
                put(MediaStore.Images.Media.DATA, path)
            }
        }
        return try {
            // Insert errors turn into null, which saveImage treats as a failed gallery save.
            CommonUtils.appContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Clears the time-of-day fields to get local midnight, then checks the half-open range from
     * midnight up to midnight plus 86400000 ms.
     */
    fun isToday(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.set(11, 0)
        calendar.set(13, 0)
        calendar.set(12, 0)
        calendar.set(14, 0)
        val startOfDay: Long = calendar.getTimeInMillis()
        if (timestamp < startOfDay || timestamp >= startOfDay + 86400000) {
            return false
        }
        return true
    }

    /**
     * Reuses the formatter stored in the shared map and stores a new one when it is absent; if the
     * map itself is null, a fresh formatter is made on every call.
     */
    fun formatDateTime(timestamp: Long): String {
        val formats = ApiConstants.resultCallbacks.get() as MutableMap<String, SimpleDateFormat>?
        var format: SimpleDateFormat? = formats?.get("yyyy-MM-dd HH:mm:ss")
        if (format == null) {
            format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            formats?.put("yyyy-MM-dd HH:mm:ss", format)
        }
        return format.format(Date(timestamp))
    }
}
