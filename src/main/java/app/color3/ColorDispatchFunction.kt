/*
 * Runs one of several unrelated actions chosen by caseIndex, casting receiver to the type that
 * action needs and returning the result as Any?. Some cases only forward a fixed intent to a view
 * model. Others build small values such as a digit array, a Calendar, a key string or an MD5
 * digest. Case 8 lazily creates one shared disk cache under a lock. Case 10 decodes a bitmap in
 * passes: bounds, optional EXIF orientation, config and scale choice, full decode, then rotation
 * or flipping onto a new bitmap.
 */
package app.color3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import app.billing.BillingViewModel
import app.billing.Subscribe
import app.cache.CacheConfig
import app.cache.GlobalState
import app.color.action.ColorDetailViewModel
import app.colorlist.ColorListViewModel
import app.colorlist.GalleryViewModel
import coil.request.ImageRequest as StateValue
import app.io.closeQuietly
import coil.compose.AsyncImagePainter as OverlayRenderer
import coil.size.Size
import app.util3.AdRenderUtils
import app.color.state.PlayIntent
import com.melnelia.housecolor.Application
import com.melnelia.housecolor.event.ColorProgressChangeEvent
import com.melnelia.housecolor.model.MyGalleryData
import coil.disk.DiskCache.Builder as DiskCacheBuilder
import image.fetch.ExceptionCapturingSource
import image.fetch.ExifStreamHolder
import image.fetch.FetchedDrawable
import image.fetch.MimeTypes
import image.fetch.Orientation2
import image.fetch.PaintHolder
import coil.decode.ResourceMetadata as ResourceImageRequest
import image.fetch.ThrottledImageFetcher
import app.contract.LoadColorsIntent
import app.contract.ReloadIntent
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import keys.ColorGroupKey
import media.ImageSource
import media.ImageSourceWrapper
import okio.Path.Companion.toOkioPath
import okio.buffer
import sizing.ScaleCalculator
import templates.StorageHolder
import time.TimestampHolder
import kotlin.math.roundToInt

/**
 * receiver and caseIndex are fixed at construction; a receiver whose type does not match the cast
 * in the chosen branch makes invoke throw ClassCastException.
 */
class ColorDispatchFunction(val receiver: Any?, val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val result = ArrayList<Int>()
                var value = (receiver as ColorCount).count
                // Split the value into its decimal digits, most significant first.
                if (value < 10) {
                    // Values below 10 give a single element; zero and every negative value give
                    // [0].
                    if (value > 0) result.add(value) else result.add(0)
                } else {
                    // Each remainder is inserted at the front, so 305 gives [5], then [0, 5], then
                    // [3, 0, 5].
                    while (value != 0) {
                        result.add(0, value % 10)
                        value /= 10
                    }
                }
                result.toIntArray()
            }
            // Cases 1, 5, 6 and 11 only hand a fixed intent object to a view model and return
            // Unit.
            1 -> {
                (receiver as ColorDetailViewModel).handleIntent(PlayIntent)
                Unit
            }
            2 -> {
                val colorDetail = (receiver as ColorProgressChangeEvent).colorDetail
                MyGalleryData(colorDetail.paintId, colorDetail.colorBean, colorDetail.colorAttribute)
            }
            3 -> {
                ImageSourceWrapper(receiver as ImageSource)
            }
            4 -> {
                // The Calendar uses the shared TimestampHolder.timeZone rather than the device
                // default, then takes the receiver's millis.
                val calendar = Calendar.getInstance(TimestampHolder.timeZone)
                calendar.timeInMillis = (receiver as TimestampHolder).millis
                calendar
            }
            5 -> {
                (receiver as GalleryViewModel).handleIntent(ReloadIntent)
                Unit
            }
            6 -> {
                (receiver as ColorListViewModel).handleIntent(LoadColorsIntent)
                Unit
            }
            7 -> {
                (receiver as OverlayRenderer).request as StateValue
            }
            8 -> {
                val application = receiver as Application
                // Locking on GlobalState.INSTANCE lets concurrent callers share one store: the
                // first builds it and saves it in GlobalState.currentStore, and later ones return
                // that same object.
                synchronized(GlobalState.INSTANCE) {
                    var globalCache = GlobalState.currentStore
                    if (globalCache == null) {
                        val builder = DiskCacheBuilder()
                        builder.directory((CacheConfig.configLazy.value as File).toOkioPath())
                        val cacheSize = CacheConfig.diskCacheSize
                        // A non-positive configured size throws before anything is stored, so
                        // currentStore stays null and the next call tries again.
                        if (cacheSize <= 0L) throw IllegalArgumentException("size must be > 0.".toString())
                        // The percentage limit is zeroed so the byte limit set next is the one
                        // applied.
                        builder.maxSizePercent(0.0)
                        builder.maxSizeBytes(cacheSize)
                        val store = builder.build()
                        globalCache = store
                        GlobalState.currentStore = store
                    }
                    globalCache
                }
            }
            9 -> {
                // When the platform has no MD5 provider, the failure is reported through the
                // holder's errorLogger and null is returned instead of throwing, so callers must
                // handle a null digest.
                val messageDigest: MessageDigest? = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    (receiver as StorageHolder).errorLogger.logError(IllegalStateException("Storage cannot work with templates!", e))
                    null
                }
                messageDigest
            }
            10 -> {
                val options = BitmapFactory.Options()
                val fetcher = receiver as ThrottledImageFetcher
                val holder = fetcher.sourceHolder
                val fetchedImage = holder.source()
                // Every pass reads through this wrapper, and its exception field is rechecked
                // after each pass so that a recorded read failure is rethrown as it is.
                val exceptionCapturingSource = ExceptionCapturingSource(fetchedImage)
                val bufferedSource = exceptionCapturingSource.buffer()
                // First pass only reads the image bounds and mime type.
                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming bufferedSource, so the EXIF pass and the
                // full decode still start at the first byte; in bounds mode only outWidth,
                // outHeight, outMimeType and outConfig are filled.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                val boundsError = exceptionCapturingSource.exception
                if (boundsError != null) throw boundsError

                // Bounds mode is switched off so the final decode returns pixels.
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // 0: never read EXIF, 1: only for supported mime types, 2: always.
                val readExif = when (fetcher.owner.ordinal) {
                    0 -> false
                    1 -> outMimeType != null && MimeTypes.exifTypes.contains(outMimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val orientation = if (readExif) {
                    val exifInterface = ExifInterface(ExifStreamHolder(bufferedSource.peek().inputStream()))
                    val orientationParam = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    // The mirrored EXIF values are 2, 4, 5 and 7, and rotation follows the table
                    // below: value 7 yields a flip plus 90 degrees, value 3 a plain 180.
                    val isFlipped = orientationParam == 2 || orientationParam == 7 || orientationParam == 4 || orientationParam == 5
                    val rotationWeight = when (orientationParam) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    Orientation2(isFlipped, rotationWeight)
                } else {
                    Orientation2.NONE
                }
                val orientationError = exceptionCapturingSource.exception
                if (orientationError != null) throw orientationError

                options.inMutable = false

                val sdkInt = Build.VERSION.SDK_INT
                val requestOptions = fetcher.sourceCache
                // inPreferredColorSpace exists only from API 26, so the request's color space is
                // ignored on older devices and whenever it is null.
                if (sdkInt >= 26) {
                    val spaceParam = requestOptions.colorSpace
                    if (spaceParam != null) options.inPreferredColorSpace = spaceParam
                }
                options.inPremultiplied = requestOptions.premultipliedAlpha

                val rotation = orientation.rotationDegrees
                val flip = orientation.isFlipped
                var targetConfig = requestOptions.config
                // A flip or rotation later draws the bitmap through a software Canvas into a new
                // bitmap of the same config, so a missing or hardware config is replaced with
                // ARGB_8888 first.
                if ((flip || rotation > 0) && (targetConfig == null || AdRenderUtils.isHardwareConfig(targetConfig))) {
                    targetConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so this downgrade is limited to JPEG, which
                // carries none.
                if (requestOptions.allowRgb565 && targetConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    targetConfig = Bitmap.Config.RGB_565
                }
                // outConfig comes from the bounds pass; an RGBA_F16 source stays F16 on API 26+
                // unless the chosen config is HARDWARE.
                options.inPreferredConfig = if (sdkInt >= 26 &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    targetConfig != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else targetConfig

                val requestParam = holder.metadata
                val isResourceSource = requestParam is ResourceImageRequest
                val contextParam = requestOptions.context
                val requestedSize = requestOptions.size

                // For a resource image at original size, the platform's density scaling is used
                // instead: pixels go from the resource's density to the display's densityDpi, with
                // no subsampling.
                if (isResourceSource && requestedSize == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = (requestParam as ResourceImageRequest).density
                    options.inTargetDensity = contextParam.resources.displayMetrics.densityDpi
                } else {
                    val imageWidth = options.outWidth
                    val imageHeight = options.outHeight

                    // Unknown bounds (zero or negative) skip all scaling and decode at full size.
                    if (imageWidth > 0 && imageHeight > 0) {
                        // For 90 or 270 degrees the stored sides are swapped to describe the image
                        // as displayed; a stored 3000x4000 image rotated 90 is treated as
                        // 4000x3000.
                        val expectedWidth = if (rotation == 90 || rotation == 270) imageHeight else imageWidth
                        val expectedHeight = if (rotation == 90 || rotation == 270) imageWidth else imageHeight
                        val requestedWidth = if (requestedSize == Size.ORIGINAL) expectedWidth else ScaleCalculator.toPx(requestedSize.width, requestOptions.scale)
                        val requestedHeight = if (requestedSize == Size.ORIGINAL) expectedHeight else ScaleCalculator.toPx(requestedSize.height, requestOptions.scale)

                        // Integer division followed by highestOneBit gives a power-of-two factor
                        // per side; a source smaller than the request gives 0, which coerceAtLeast
                        // raises to 1. Decoding 4000x3000 into 1000x1000 gives rowScale =
                        // highestOneBit(4) = 4 and colScale = highestOneBit(3) = 2.
                        val rowScale = Integer.highestOneBit(expectedWidth / requestedWidth)
                        val colScale = Integer.highestOneBit(expectedHeight / requestedHeight)

                        // Ordinal 0 takes the smaller factor, so both sampled sides stay at least
                        // as large as requested; ordinal 1 takes the larger. In the example that
                        // is 2 or 4.
                        val sampleSize = when (requestOptions.scale.ordinal) {
                            0 -> minOf(rowScale, colScale)
                            1 -> maxOf(rowScale, colScale)
                            else -> throw NoWhenBranchMatchedException()
                        }.coerceAtLeast(1)

                        options.inSampleSize = sampleSize
                        // The remaining scale is measured against the sampled size. With sample 2,
                        // 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and ordinal 0 keeps the larger,
                        // 0.667. With sample 4, 1000/1000 = 1.0 and 1000/750 ≈ 1.333, and ordinal
                        // 1 keeps the smaller, 1.0, so no density scaling follows.
                        val widthScale = requestedWidth / (expectedWidth / sampleSize.toDouble())
                        val heightScale = requestedHeight / (expectedHeight / sampleSize.toDouble())
                        var finalScale = when (requestOptions.scale.ordinal) {
                            0 -> maxOf(widthScale, heightScale)
                            1 -> minOf(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // When an inexact size is allowed, upscaling is capped at the sampled size.
                        if (requestOptions.allowInexactSize && finalScale > 1.0) finalScale = 1.0

                        options.inScaled = finalScale != 1.0
                        if (options.inScaled) {
                            // Express the remaining scale as a density ratio.
                            if (finalScale > 1.0) {
                                // For upscaling the maximum goes on the target side so that
                                // inTargetDensity / inDensity exceeds 1.
                                options.inDensity = (Int.MAX_VALUE / finalScale).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                // Using Int.MAX_VALUE as one side keeps the ratio close to
                                // finalScale; for 0.5 the target density is about 1073741824.
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * finalScale).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // If decoding throws, the source is closed with that error as cause, so a close
                // failure is attached as suppressed and the original error propagates; on success
                // it is closed normally just below.
                var bitmap = try {
                    BitmapFactory.decodeStream(bufferedSource.inputStream(), null, options)
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        closeQuietly(bufferedSource, e)
                    }
                }
                closeQuietly(bufferedSource, null)

                // This is rechecked after the full decode because a stream failure may only be
                // recorded on the wrapper; a null bitmap with no recorded error is reported as
                // undecodable data.
                val decodeError = exceptionCapturingSource.exception
                if (decodeError != null) throw decodeError
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString())
                }

                // The bitmap is tagged with the display's densityDpi before it is wrapped in a
                // drawable.
                bitmap.setDensity(contextParam.resources.displayMetrics.densityDpi)

                if (flip || rotation > 0) {
                    // The flip and rotation are applied about the center; mapRect then finds where
                    // the bounds landed, and the translation moves them back to the origin. A
                    // 400x300 bitmap rotated 90 maps to left 50, top -50, so it is shifted by
                    // (-50, 50) into a 300x400 target.
                    val preMatrix = Matrix()
                    val centerX = bitmap.width / 2f
                    val centerY = bitmap.height / 2f

                    if (flip) preMatrix.postScale(-1f, 1f, centerX, centerY)
                    if (rotation > 0) preMatrix.postRotate(rotation.toFloat(), centerX, centerY)

                    val rotatedRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    preMatrix.mapRect(rotatedRect)

                    if (rotatedRect.left != 0f || rotatedRect.top != 0f) {
                        preMatrix.postTranslate(-rotatedRect.left, -rotatedRect.top)
                    }

                    val newBitmap = if (rotation == 90 || rotation == 270) {
                        // Width and height swap for quarter turns; a null bitmap config falls back
                        // to ARGB_8888.
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    val imageCanvas = Canvas(newBitmap)
                    imageCanvas.drawBitmap(bitmap, preMatrix, PaintHolder.paint)
                    // The decoded original is recycled once drawn, so only newBitmap is kept.
                    bitmap.recycle()
                    bitmap = newBitmap
                }

                // The flag is true when the decode subsampled or density-scaled the image, that
                // is, when the pixels do not match the source dimensions.
                FetchedDrawable(BitmapDrawable(contextParam.resources, bitmap), options.inSampleSize > 1 || options.inScaled)
            }
            11 -> {
                (receiver as BillingViewModel).handleIntent(Subscribe.INSTANCE)
                Unit
            }
            else -> {
                // Every other caseIndex, including negatives and values above 11, lands here. The
                // result is name, an optional #suffix, then #id: name "a", suffix "b" and id 7
                // give "a#b#7", while an empty suffix gives "a#7".
                val key = receiver as ColorGroupKey
                buildString {
                    append(key.name)
                    val suffix = key.suffix
                    val suffixStr = if (suffix.isNotEmpty()) "#$suffix" else ""
                    append(suffixStr)
                    append('#')
                    append(key.id)
                }
            }
        }
    }
}
