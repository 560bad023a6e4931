/*
 * Gathers unrelated static helpers in a companion object: bitmap pixel lookups and outward
 * searches, color alpha math, message formatting and string diffing, access-token checks and JSON
 * parsing, drawable-to-bitmap conversion, byte-channel copying, animation parsing and failure
 * reporting. The pixel search works in layers: findClosestMatchingPixel and
 * findClosestPixelInPalette recurse one ring radius at a time, hand each side of the ring to a row
 * or column scanner, and those test single pixels through getPixelIfRedMatches or
 * getPixelInPalette, both guarded by isPixelInBounds. Color.TRANSPARENT is the shared "no match"
 * result along that whole chain. The companion also exposes mutable timestamps, counters and flags
 * as @JvmField statics. The abstract class itself declares seven abstract compare-and-set and
 * get-and-clear operations over ResultFuture, Waiter and Listener for subclasses to implement.
 */
package app.util5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.ColorUtils
import app.ads.network.NetworkMonitor
import app.analytics2.EventTracker
import coil.size.Scale as ImageScaleOptions
import coil.size.Size as Size2
import app.util3.AdRenderUtils
import java.io.Closeable as Resource
import com.melnelia.housecolor.model.ColorDetail
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.f1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k
import dd.Themes
import en.ByteReadBuffer
import kotlinx.coroutines.CoroutineScope
import io.ktor.utils.io.m_2
import io.ktor.utils.io.n_2
import io.ktor.utils.io.r_2
import coil.size.Dimension
import coil.size.pxOrElse
import bk.Checks
import bk.NumberParser
import bk.Validators
import mk.TemplateContext
import nk.Expression
import nk.ObjectJsonValue
import nk.StringJsonValue
import org.json.JSONObject
import t1.TemplateParsers
import app.worker.Listener
import app.worker.ResultFuture
import app.worker.Waiter
import wi.TextDiffRange
import coil.decode.DecodeUtils as AdGate
import kotlin.math.roundToInt
import zk.AnimationDefaults
import zk.InterpolatorType
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Date
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.min

abstract class AppUtils {

    companion object {

        @JvmField
        var accessTokenLastRefresh: Long = 0L

        @JvmField
        var cacheSizeBytes: Long = 0L

        @JvmField
        var accessTokenValid: Boolean = false

        @JvmField
        var cacheMaxAgeMillis: Long = 0L

        @JvmField
        var cacheHitCount: Long = 0L

        @JvmField
        var requestStartTime: Long = 0L

        @JvmField
        var cacheEnabled: Boolean = false

        /**
         * Timing state is grouped per phase (total, loading, decompression, analysis): a start
         * time, an excluded amount and a tracking flag, plus an end time for every phase except
         * total.
         */
        @JvmField
        var totalStart: Long = 0L

        @JvmField
        var totalExcluded: Long = 0L

        @JvmField
        var totalTracking: Boolean = false

        @JvmField
        var loadingStart: Long = 0L

        @JvmField
        var loadingEnd: Long = 0L

        @JvmField
        var loadingExcluded: Long = 0L

        @JvmField
        var loadingTracking: Boolean = false

        @JvmField
        var decompressionStart: Long = 0L

        @JvmField
        var decompressionEnd: Long = 0L

        @JvmField
        var decompressionExcluded: Long = 0L

        @JvmField
        var decompressionTracking: Boolean = false

        @JvmField
        var analysisStart: Long = 0L

        @JvmField
        var analysisEnd: Long = 0L

        @JvmField
        var analysisExcluded: Long = 0L

        @JvmField
        var analysisTracking: Boolean = false

        @JvmField
        var currentAccessTokenExpiry: Long = 0L

        /** The fill sound's SoundPool id; 0 until loaded. */
        @JvmField
        var regionSoundId: Int = 0

        /** Hints used since the app started. */
        @JvmField
        var saveModeCount: Int = 0

        /**
         * Returns the pixel at (x, y) only when it lies inside the bitmap and its red channel
         * equals redValue; otherwise it returns Color.TRANSPARENT, which callers read as no match.
         */
        @JvmStatic
        fun getPixelIfRedMatches(bitmap: Bitmap, x: Int, y: Int, redValue: Int): Int {
            return if (isPixelInBounds(bitmap, x, y)) {
                val pixel = bitmap.getPixel(x, y)
                if (Color.red(pixel) == redValue) pixel else Color.TRANSPARENT
            } else {
                Color.TRANSPARENT
            }
        }

        /**
         * Accepts a pixel only if its green/blue key is a key of palette; the palette's values are
         * never read. Out-of-bounds and fully transparent pixels both return Color.TRANSPARENT.
         */
        @JvmStatic
        fun getPixelInPalette(
            x: Int,
            y: Int,
            bitmap: Bitmap,
            palette: SparseArray<*>
        ): Int {
            val pixel = if (isPixelInBounds(bitmap, x, y)) {
                bitmap.getPixel(x, y)
            } else {
                Color.TRANSPARENT
            }

            if (pixel != Color.TRANSPARENT) {
                // The key puts green in the high byte and blue in the low byte, so green 0x12 and
                // blue 0x34 give 0x1234; isColorNotInList builds the same key as green * 256 +
                // blue.
                val coordinateKey = (Color.green(pixel) shl 8) or Color.blue(pixel)
                if (palette.indexOfKey(coordinateKey) >= 0) {
                    return pixel
                }
            }
            return Color.TRANSPARENT
        }

        /**
         * True only when a current token exists and the present time is not after its expiry, so a
         * token that expires exactly now still counts as valid.
         */
        @JvmStatic
        fun isAccessTokenCurrentlyValid(): Boolean {
            val token = AccessTokenManager.getInstance().currentAccessToken
            return token != null && !Date().after(token.expires)
        }

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            return AccessTokenManager.getInstance().currentAccessToken
        }

        /**
         * Transparent always yields false, so the no-match value is never reported as an allowed
         * color; any other color is tested by its green/blue key, e.g. green 1 and blue 2 give
         * 258.
         */
        @JvmStatic
        fun isColorNotInList(color: Int, array: List<Int>): Boolean {
            return if (color == Color.TRANSPARENT) false
            else !array.contains(Color.green(color) * 256 + Color.blue(color))
        }

        /**
         * Scales endColor's own alpha by the fraction alpha, then composites the result over
         * startColor. Example: alpha 0.5 with an opaque endColor gives alpha Math.round(127.5) =
         * 128, a roughly even mix; alpha 0 leaves only startColor showing.
         */
        @JvmStatic
        fun blendColorWithAlpha(alpha: Float, startColor: Int, endColor: Int): Int {
            val targetColor = ColorUtils.setAlphaComponent(endColor, Math.round(alpha * Color.alpha(endColor)))
            return ColorUtils.compositeColors(targetColor, startColor)
        }

        /**
         * Fills each %s in template with the next argument, in order. Surplus arguments are
         * appended in square brackets and surplus placeholders stay literal: ("x %s", 1, 2, 3)
         * gives "x 1 [2, 3]", and ("a %s b %s", 1) gives "a 1 b %s".
         */
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                values[index] = safeToString(values[index])
            }

            // The capacity is only an estimate of 16 characters per argument; the builder grows
            // past it when needed.
            val totalLength = template.length + args.size * 16
            val builder = StringBuilder(totalLength)

            var templateIndex = 0
            var argIndex = 0
            var placeholderIndex = -1

            // The loop stops at whichever runs out first, arguments or placeholders; templateIndex
            // then points just past the last placeholder used.
            while (argIndex < args.size &&
                template.indexOf("%s", templateIndex).also { placeholderIndex = it } != -1
            ) {
                builder.append(template, templateIndex, placeholderIndex)
                builder.append(args[argIndex++])
                templateIndex = placeholderIndex + 2
            }

            // Copies the rest of the template after the last substituted placeholder, including
            // any %s left unfilled.
            builder.append(template, templateIndex, template.length)

            if (argIndex < args.size) {
                builder.append(" [")
                builder.append(args[argIndex++])
                while (argIndex < args.size) {
                    builder.append(", ")
                    builder.append(args[argIndex++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Turns an argument into text so that a failing toString cannot abort formatting: null
         * becomes "null", and an exception is logged as a warning and replaced by a marker naming
         * the class, identity hash and exception type.
         */
        private fun safeToString(element: Any?): Any? {
            if (element == null) {
                return "null"
            }

            try {
                return element.toString()
            } catch (e: Exception) {
                val objectToString = element::class.java.name + '@' + Integer.toHexString(System.identityHashCode(element))
                Logger.getLogger("com.google.common.base.Strings").log(
                    Level.WARNING, "Exception during lenientFormat for $objectToString", e
                )
                return "<$objectToString threw ${e::class.java.name}>"
            }
        }

        /**
         * Copies exactly length bytes from input's unread region into destination at offset, then
         * calls input.discard(length); if fewer than length bytes are available, it throws
         * EOFException before copying anything.
         */
        @JvmStatic
        fun readBytesInto(
            input: ByteReadBuffer,
            destination: ByteArray,
            offset: Int,
            length: Int
        ) {
            val readPosition = input.readPosition
            if (input.writePosition - readPosition < length) {
                throw EOFException("Not enough bytes to read a byte array of size $length.")
            }
            val buffer = input.memory as ByteBuffer
            // A writable heap buffer is copied straight from its backing array, adding arrayOffset
            // because the buffer may start partway into that array.
            if (buffer.hasArray() && !buffer.isReadOnly) {
                val arrayOffset = buffer.arrayOffset() + readPosition
                System.arraycopy(buffer.array(), arrayOffset, destination, offset, length)
            } else {
                // Any other buffer is read through a positioned duplicate, so the shared buffer's
                // own position stays where it was.
                val duplicate = buffer.duplicate()
                duplicate.position(readPosition)
                duplicate.get(destination, offset, length)
            }
            input.discard(length)
        }

        /**
         * A null bitmap counts as out of bounds; valid coordinates run from 0 to width - 1 and
         * from 0 to height - 1.
         */
        @JvmStatic
        fun isPixelInBounds(bitmap: Bitmap?, x: Int, y: Int): Boolean {
            if (bitmap != null) {
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                if (x >= 0 && y >= 0 && x < bitmapWidth && y < bitmapHeight) {
                    return true
                }
            }
            return false
        }

        /**
         * The content lambda is set right away and is composed once the view is attached to a
         * window.
         */
        @JvmStatic
        fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView {
            return ComposeView(context).apply {
                setContent(content)
            }
        }

        @JvmStatic
        fun createNativeAdView(
            context: Context,
            adm: String,
            scope: CoroutineScope,
            externalLinkHandler: h1,
            persistentHttpRequest: k,
            impressionTrackingUrlTransformer: (String) -> String
        ): a_2 {
            return a_2(
                context, adm, scope,
                externalLinkHandler, persistentHttpRequest,
                impressionTrackingUrlTransformer
            )
        }

        /**
         * Joins the message of throwable and of each cause below it, one per line, outermost
         * first; a null message is appended as the text "null".
         */
        @JvmStatic
        fun getCauseMessages(throwable: Throwable): String {
            val result = StringBuilder()
            result.append(throwable.message)
            var next = throwable.cause
            while (next != null) {
                result.append('\n')
                result.append(next.message)
                next = next.cause
            }
            return result.toString()
        }

        /**
         * Maps an alpha fraction in [0, 1] to 0..255, rounding half up: 0.5 * 255 + 0.5 = 128.0,
         * so 0.5 gives 128 and 1.0 gives 255. Values outside the range throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun alphaToByte(alpha: Double): Int {
            if (alpha < 0.0 || alpha > 1.0) {
                throw IllegalArgumentException()
            }
            return (alpha * 255.0f + 0.5f).toInt()
        }

        /**
         * Finds where two strings differ by trimming their common prefix and then their common
         * suffix. It returns the start index, then the changed length in the longer string, then
         * the changed length in the shorter one. Example: "abc" against "abXc" has a prefix of 2,
         * and suffix trimming moves end from 3 to 2, giving (2, 1, 0); "ab" against "ab" gives (1,
         * 0, 0).
         */
        @JvmStatic
        fun findDiffRange(left: String, right: String): TextDiffRange {
            // The loops below assume left is the shorter string, so a longer left is handled by
            // recursing with the arguments swapped.
            if (left.length > right.length) {
                val swapped = findDiffRange(right, left)
                return TextDiffRange(swapped.start, swapped.removedCount, swapped.addedCount)
            }
            var end = right.length - 1
            // start is the length difference, the offset that lines up left's tail under right's
            // tail.
            val start = right.length - left.length
            var prefix = 0
            while (prefix < end && prefix < left.length && left[prefix] == right[prefix]) {
                prefix++
            }
            // Walks back from both ends while the tails match, but never into the prefix, so no
            // shared character is counted in both the prefix and the suffix.
            while (end - start >= prefix && left[end - start] == right[end]) {
                end--
            }
            return TextDiffRange(prefix, end - prefix + 1, end - start - prefix + 1)
        }

        /**
         * A null resource is ignored and an IOException from close is discarded; any other
         * exception still propagates.
         */
        @JvmStatic
        fun closeQuietly(stream: Resource?) {
            try {
                stream?.close()
            } catch (e: IOException) {
            }
        }

        /**
         * Multiplies the color's existing alpha by alpha/255 using integer division. Example:
         * alpha 128 on an opaque color gives 128 * 255 / 255 = 128, and on a color with alpha 100
         * it gives 12800 / 255 = 50.
         */
        @JvmStatic
        fun applyAlpha(color: Int, alpha: Int): Int {
            return ColorUtils.setAlphaComponent(color, (alpha * Color.alpha(color)) / 255)
        }

        /**
         * Returns one shared Expression per value from Expression.cache, wrapping strings in
         * StringJsonValue and anything else in ObjectJsonValue.
         */
        @JvmStatic
        fun wrapValue(value: Any): Expression {
            val cache = Expression.cache
            var expression = cache[value]
            if (expression == null) {
                expression = if (value is String) StringJsonValue(value) else ObjectJsonValue(value)
                // If another caller stored an entry between the lookup and this line, putIfAbsent
                // returns that entry and it is used instead, so every caller gets the same
                // instance for the same key.
                val existing = cache.putIfAbsent(value, expression)
                if (existing != null) {
                    expression = existing
                }
            }
            return expression as Expression
        }

        /**
         * Returns the drawable as a bitmap in a software config and reuses its existing bitmap
         * when it can. The config is expectedConfig, except that a null or hardware config becomes
         * ARGB_8888.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            expectedConfig: Bitmap.Config?,
            customSize: Size2,
            scaleType: ImageScaleOptions,
            shouldRecycle: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                val projectedConfig =
                    if (expectedConfig != null && !AdRenderUtils.isHardwareConfig(expectedConfig)) {
                        expectedConfig
                    } else {
                        Bitmap.Config.ARGB_8888
                    }
                // Reuse needs an exact config match. When shouldRecycle is true, the bitmap is
                // then returned without a size check; otherwise it is returned only when the size
                // multiplier for the requested size is exactly 1.0.
                if (bitmap.config == projectedConfig) {
                    if (shouldRecycle) {
                        return bitmap
                    }
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height
                    if (AdGate.computeSizeMultiplier(
                            bitmapWidth,
                            bitmapHeight,
                            if (customSize == Size2.ORIGINAL) bitmap.width
                            else ScaleCalculator.calculate(customSize.width, scaleType),
                            if (customSize == Size2.ORIGINAL) bitmap.height
                            else ScaleCalculator.calculate(customSize.height, scaleType),
                            scaleType
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            val handledDrawable = drawable.mutate()
            val supportedConfig =
                if (expectedConfig == null || AdRenderUtils.isHardwareConfig(expectedConfig)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    expectedConfig
                }
            val bitmapDrawable = if (handledDrawable is BitmapDrawable) handledDrawable else null
            // The source size comes from the bitmap if there is one, else from the intrinsic size.
            // A non-positive value, such as the -1 a drawable reports when it has no intrinsic
            // size, falls back to 512.
            val targetWidth = (bitmapDrawable?.bitmap?.width
                ?: handledDrawable.intrinsicWidth).let { candidateWidth ->
                if (candidateWidth > 0) candidateWidth else 512
            }
            val targetHeight = (bitmapDrawable?.bitmap?.height
                ?: handledDrawable.intrinsicHeight).let { candidateHeight ->
                if (candidateHeight > 0) candidateHeight else 512
            }
            // The multiplier depends on scaleType: a 100x50 source with a 200x200 target scales by
            // 2 when fitting (200x100) and by 4 when filling (400x200). ScaleCalculator turns an
            // undefined target side into an extreme value, so that side does not limit the choice.
            val scaleFactor = AdGate.computeSizeMultiplier(
                targetWidth, targetHeight,
                if (customSize == Size2.ORIGINAL) targetWidth
                else ScaleCalculator.calculate(customSize.width, scaleType),
                if (customSize == Size2.ORIGINAL) targetHeight
                else ScaleCalculator.calculate(customSize.height, scaleType),
                scaleType
            )
            val scaledWidth = (targetWidth * scaleFactor).roundToInt()
            val scaledHeight = (targetHeight * scaleFactor).roundToInt()
            val outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, supportedConfig)
            // The bounds are saved and restored around the draw, so the caller's drawable keeps
            // its own layout after being rendered at the output size.
            val originalBounds = handledDrawable.bounds
            val left = originalBounds.left
            val top = originalBounds.top
            val right = originalBounds.right
            val bottom = originalBounds.bottom
            handledDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
            val canvas = Canvas(outputBitmap)
            handledDrawable.draw(canvas)
            handledDrawable.setBounds(left, top, right, bottom)
            return outputBitmap
        }

        /**
         * Copies up to limit bytes from this channel into dst and returns the count. Passing the
         * same channel as dst fails require, and a zero limit returns 0 without touching either
         * channel. When both are m_2, the work goes to dst.i; otherwise copyToSuspend copies in
         * chunks.
         */
        @JvmStatic
        suspend fun r_2.copyTo(dst: n_2, limit: Long): Long {
            require(this !== dst)
            if (limit == 0L) return 0L

            if (this is m_2 && dst is m_2) {
                return dst.i(this, limit)
            }

            return copyToSuspend(dst, limit)
        }

        /**
         * Copies through one pooled buffer, chunk by chunk, until limit bytes are counted or the
         * read returns -1, and returns the sum of the read results. The buffer goes back to the
         * pool in finally on every path, and any failure is passed to dst.b before it is rethrown.
         */
        @JvmStatic
        suspend fun r_2.copyToSuspend(dst: n_2, limit: Long): Long {
            val tmp = ByteReadBuffer.pool.borrow()
            val deferFlush = !(dst as m_2).b
            try {
                var remainingLimit = limit
                var copied = 0L
                while (remainingLimit != 0L) {
                    // Each round resets the pooled buffer to empty and caps the request at the
                    // smaller of its capacity and what remains of limit; capacity 4096 with 1000
                    // left requests 1000.
                    tmp.readPosition = tmp.initialPosition
                    tmp.writePosition = tmp.readPosition
                    tmp.requestedLength = min(tmp.capacity.toLong(), remainingLimit).toInt()
                    val rc = (this as m_2).r(tmp)
                    if (rc == -1) {
                        break
                    }
                    dst.N(tmp)
                    // If unread bytes remain in the chunk after dst.N, the chunk is also passed to
                    // dst.Q before the buffer is reset for the next round.
                    if (tmp.writePosition > tmp.readPosition) {
                        dst.Q(tmp)
                    }
                    copied += rc
                    // Only when dst.b was false at entry, dst.j(1) is called after any chunk for
                    // which this.k() returns 0.
                    if (deferFlush && this.k() == 0) {
                        dst.j(1)
                    }
                    // The remainder is recomputed from the original limit, so the loop ends once
                    // copied reaches limit.
                    remainingLimit = limit - copied
                }
                return copied
            } catch (e: Throwable) {
                dst.b(e)
                throw e
            } finally {
                tmp.release(ByteReadBuffer.pool)
            }
        }

        /**
         * Rebuilds an AccessToken from its JSON form and rejects versions above 1 with
         * FacebookException. Fields read with get* are required, and a missing one lets
         * JSONException propagate. Missing expired permissions become an empty list, a missing
         * data-access expiration becomes Date(0) and a missing graph_domain becomes null.
         */
        @JvmStatic
        fun parseAccessToken(jsonObject: JSONObject): AccessToken {
            val version = jsonObject.getInt("version")
            if (version > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            val expiresMilliseconds = jsonObject.getLong("expires_at")
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsArray =
                jsonObject.optJSONArray("expired_permissions")
            val lastRefreshMilliseconds = jsonObject.getLong("last_refresh")
            // valueOf throws IllegalArgumentException for a source name that is not an
            // AccessTokenSource constant.
            val source = AccessTokenSource.valueOf(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            val dataAccessExpirationMilliseconds =
                jsonObject.optLong("data_access_expiration_time", 0)
            val graphDomain = jsonObject.optString("graph_domain", null)
            return AccessToken(
                token,
                applicationId,
                userId,
                f1_2.G(permissionsArray),
                f1_2.G(declinedPermissionsArray),
                if (expiredPermissionsArray == null) ArrayList() else
                    f1_2.G(expiredPermissionsArray),
                source,
                Date(expiresMilliseconds),
                Date(lastRefreshMilliseconds),
                Date(dataAccessExpirationMilliseconds),
                graphDomain
            )
        }

        // Searches square rings of growing radius around the center for a pixel with the
        // reference red value whose green/blue key is not excluded.
        @JvmStatic
        fun findClosestMatchingPixel(
            centerX: Int,
            centerY: Int,
            referenceRed: Int,
            bitmap: Bitmap,
            searchRadius: Int,
            maxRadius: Int,
            excludedColors: List<Int>
        ): Int {
            // Recursion ends once the radius passes maxRadius. Each further ring adds one stack
            // frame, so the depth grows with maxRadius - searchRadius.
            if (searchRadius > maxRadius) {
                return Color.TRANSPARENT
            }

            val maxX = bitmap.width - 1
            val maxY = bitmap.height - 1

            // Ring sides are tried in a fixed order (left column, right column, top row, bottom
            // row), and the first hit is returned at once.
            val leftX = centerX - searchRadius
            // A side that lies outside the bitmap is skipped entirely rather than clipped.
            if (leftX >= 0) {
                val pixel = scanColumnForColor(leftX, centerY, searchRadius, referenceRed, bitmap, excludedColors)
                if (pixel != Color.TRANSPARENT) return pixel
            }

            val rightX = centerX + searchRadius
            if (rightX <= maxX) {
                val pixel = scanColumnForColor(rightX, centerY, searchRadius, referenceRed, bitmap, excludedColors)
                if (pixel != Color.TRANSPARENT) return pixel
            }

            val topY = centerY - searchRadius
            if (topY >= 0) {
                val pixel = scanRowForColor(centerX, topY, searchRadius, referenceRed, bitmap, excludedColors)
                if (pixel != Color.TRANSPARENT) return pixel
            }

            val bottomY = centerY + searchRadius
            if (bottomY <= maxY) {
                val pixel = scanRowForColor(centerX, bottomY, searchRadius, referenceRed, bitmap, excludedColors)
                if (pixel != Color.TRANSPARENT) return pixel
            }

            return findClosestMatchingPixel(centerX, centerY, referenceRed, bitmap, searchRadius + 1, maxRadius, excludedColors)
        }

        // Searches square rings of growing radius, up to 21, for a pixel whose green/blue key is in the palette.
        @JvmStatic
        fun findClosestPixelInPalette(
            centerX: Int,
            centerY: Int,
            searchRadius: Int,
            bitmap: Bitmap,
            palette: SparseArray<*>
        ): Int {
            // The cap of 21 is fixed here, whereas findClosestMatchingPixel takes its limit as the
            // maxRadius parameter.
            if (searchRadius > 21) {
                return Color.TRANSPARENT
            }

            val maxX = bitmap.width - 1
            val maxY = bitmap.height - 1

            val leftX = centerX - searchRadius
            if (leftX >= 0) {
                val pixel = scanColumnInPalette(leftX, centerY, searchRadius, bitmap, palette)
                if (pixel != Color.TRANSPARENT) return pixel
            }

            val rightX = centerX + searchRadius
            if (rightX <= maxX) {
                val pixel = scanColumnInPalette(rightX, centerY, searchRadius, bitmap, palette)
                if (pixel != Color.TRANSPARENT) return pixel
            }

            val topY = centerY - searchRadius
            if (topY >= 0) {
                val pixel = scanRowInPalette(centerX, topY, searchRadius, bitmap, palette)
                if (pixel != Color.TRANSPARENT) return pixel
            }

            val bottomY = centerY + searchRadius
            if (bottomY <= maxY) {
                val pixel = scanRowInPalette(centerX, bottomY, searchRadius, bitmap, palette)
                if (pixel != Color.TRANSPARENT) return pixel
            }

            // Recurses one radius further out, with the same side order and skipping as
            // findClosestMatchingPixel.
            return findClosestPixelInPalette(centerX, centerY, searchRadius + 1, bitmap, palette)
        }

        /**
         * Scans row y outward from centerX, checking right before left at each offset, and returns
         * the first pixel whose red matches and whose key is not excluded. It stops when offset
         * passes searchRadius or when both ends of the row have been reached.
         */
        @JvmStatic
        fun scanRowForColor(
            centerX: Int,
            y: Int,
            searchRadius: Int,
            referenceRed: Int,
            bitmap: Bitmap,
            excludedColors: List<Int>
        ): Int {
            val maxX = bitmap.width - 1
            var offset = 1

            while (true) {
                val rightX = centerX + offset

                if (rightX <= maxX) {
                    val pixel = getPixelIfRedMatches(bitmap, rightX, y, referenceRed)
                    if (pixel != Color.TRANSPARENT && isColorNotInList(pixel, excludedColors)) {
                        return pixel
                    }
                }

                val leftX = centerX - offset
                if (leftX >= 0) {
                    val pixel = getPixelIfRedMatches(bitmap, leftX, y, referenceRed)
                    if (pixel != Color.TRANSPARENT && isColorNotInList(pixel, excludedColors)) {
                        return pixel
                    }
                }

                // Example: with width 10 (maxX 9) and centerX 4, offset 5 gives leftX -1 and
                // rightX 9, so the whole row is covered and the scan ends even if searchRadius is
                // larger.
                if (++offset > searchRadius || (leftX <= 0 && rightX >= maxX)) {
                    return Color.TRANSPARENT
                }
            }
        }

        /**
         * Column counterpart of scanRowForColor: scans column centerX around row y, checking below
         * before above, with the same match test and stop rules.
         */
        @JvmStatic
        fun scanColumnForColor(
            centerX: Int,
            y: Int,
            searchRadius: Int,
            referenceRed: Int,
            bitmap: Bitmap,
            excludedColors: List<Int>
        ): Int {
            val maxY = bitmap.height - 1
            var offset = 1

            while (true) {
                val downY = y + offset

                if (downY <= maxY) {
                    val pixel = getPixelIfRedMatches(bitmap, centerX, downY, referenceRed)
                    if (pixel != Color.TRANSPARENT && isColorNotInList(pixel, excludedColors)) {
                        return pixel
                    }
                }

                val upY = y - offset
                if (upY >= 0) {
                    val pixel = getPixelIfRedMatches(bitmap, centerX, upY, referenceRed)
                    if (pixel != Color.TRANSPARENT && isColorNotInList(pixel, excludedColors)) {
                        return pixel
                    }
                }

                if (++offset > searchRadius || (upY <= 0 && downY >= maxY)) {
                    return Color.TRANSPARENT
                }
            }
        }

        /**
         * Scans column x outward from centerY, checking below before above, and returns the first
         * pixel whose green/blue key is in palette. It stops at searchRadius or once both the top
         * and bottom edges are reached.
         */
        @JvmStatic
        fun scanColumnInPalette(
            x: Int,
            centerY: Int,
            searchRadius: Int,
            bitmap: Bitmap,
            palette: SparseArray<*>
        ): Int {
            val maxY = bitmap.height - 1
            var offset = 1

            while (true) {
                val bottomY = centerY + offset

                if (bottomY <= maxY) {
                    val pixel = getPixelInPalette(x, bottomY, bitmap, palette)
                    if (pixel != Color.TRANSPARENT) {
                        return pixel
                    }
                }

                val topY = centerY - offset
                if (topY >= 0) {
                    val pixel = getPixelInPalette(x, topY, bitmap, palette)
                    if (pixel != Color.TRANSPARENT) {
                        return pixel
                    }
                }

                if (++offset > searchRadius || (topY <= 0 && bottomY >= maxY)) {
                    return Color.TRANSPARENT
                }
            }
        }

        /**
         * Row counterpart of scanColumnInPalette: checks right before left at each offset, with
         * the same stop rules as scanRowForColor.
         */
        @JvmStatic
        fun scanRowInPalette(
            centerX: Int,
            y: Int,
            searchRadius: Int,
            bitmap: Bitmap,
            palette: SparseArray<*>
        ): Int {
            val maxX = bitmap.width - 1
            var offset = 1

            while (true) {
                val rightX = centerX + offset

                if (rightX <= maxX) {
                    val pixel = getPixelInPalette(rightX, y, bitmap, palette)
                    if (pixel != Color.TRANSPARENT) {
                        return pixel
                    }
                }

                val leftX = centerX - offset
                if (leftX >= 0) {
                    val pixel = getPixelInPalette(leftX, y, bitmap, palette)
                    if (pixel != Color.TRANSPARENT) {
                        return pixel
                    }
                }

                if (++offset > searchRadius || (leftX <= 0 && rightX >= maxX)) {
                    return Color.TRANSPARENT
                }
            }
        }

        /**
         * Builds AnimationDefaults from four JSON keys, each resolved through
         * Validators.resolveExpression with its own parser, validator and check. A null result
         * falls back to the matching AnimationDefaults default, so all four arguments passed to
         * the constructor are non-null.
         */
        @JvmStatic
        fun parseAnimation(
            context: TemplateContext,
            json: JSONObject
        ): AnimationDefaults {
            val jsonParser = TemplateParsers.readErrorListener(context, "env", json, "json")
            val alpha = Validators.resolveExpression(
                json, "alpha",
                NumberParser.DOUBLE, AnimationDefaults.ALPHA_VALIDATOR,
                jsonParser,
                AnimationDefaults.DEFAULT_ALPHA,
                Checks.ALPHA
            ) ?: AnimationDefaults.DEFAULT_ALPHA
            val duration = Validators.resolveExpression(
                json, "duration",
                NumberParser.LONG, AnimationDefaults.DURATION_VALIDATOR,
                jsonParser,
                AnimationDefaults.DEFAULT_DURATION,
                Checks.NON_NEGATIVE
            ) ?: AnimationDefaults.DEFAULT_DURATION
            val interpolator = Validators.resolveExpression(
                json, "interpolator",
                InterpolatorType.DEFAULT, Validators.ALWAYS_VALID,
                jsonParser,
                AnimationDefaults.DEFAULT_INTERPOLATOR,
                AnimationDefaults.INTERPOLATOR_TYPE_HELPER
            ) ?: AnimationDefaults.DEFAULT_INTERPOLATOR
            val startDelay = Validators.resolveExpression(
                json, "start_delay",
                NumberParser.LONG, AnimationDefaults.START_DELAY_VALIDATOR,
                jsonParser,
                AnimationDefaults.DEFAULT_START_DELAY,
                Checks.NON_NEGATIVE
            ) ?: AnimationDefaults.DEFAULT_START_DELAY
            return AnimationDefaults(alpha, duration, interpolator, startDelay)
        }

        /**
         * Logs a picture_entry_failure event with the paint id, the cause and an access code
         * derived from the current network status; a missing detail is sent with an empty id.
         * Because the code depends on ordinals, reordering the status enum's constants changes the
         * reported codes, and an ordinal above 7 throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun reportPictureFailure(colorDetail: ColorDetail?, cause: String) {
            // Maps the connection state, by declaration order, to the reported access code.
            val connectionType = when (NetworkMonitor.networkStatus().ordinal) {
                0 -> 6
                1 -> 4
                2, 6, 7 -> 5
                3 -> 1
                4 -> 2
                5 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
            val params = Bundle().apply {
                putString("id", colorDetail?.paintId ?: "")
                putString("cause", cause)
                putInt("internet_access", connectionType)
            }
            EventTracker.logEveryTime(params, "picture_entry_failure")
        }

        /**
         * Resolves resId against the view's context through Themes.resolveColorAttribute and
         * passes the view's canonical class name along with it.
         */
        @JvmStatic
        fun getColorFromView(resId: Int, view: View): Int {
            return Themes.resolveColorAttribute(view.context, resId, view.javaClass.canonicalName)
        }
    }

    /** A pixel dimension as is; an undefined one is the extreme that [scale] lets the source keep. */
    private object ScaleCalculator {
        fun calculate(dimension: Dimension, scale: ImageScaleOptions): Int =
            dimension.pxOrElse { if (scale == ImageScaleOptions.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
    }

    /**
     * These seven operations are the only abstract members, so a concrete subclass must implement
     * each of them for ResultFuture, Waiter and Listener. None of the companion helpers calls
     * them.
     */
    abstract fun setNextNode(node: Waiter?, next: Waiter?)

    abstract fun setNodeThread(node: Waiter?, thread: Thread?)

    abstract fun compareAndSetListeners(future: ResultFuture?, expect: Listener?, update: Listener?): Boolean

    abstract fun compareAndSetValue(future: ResultFuture?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: ResultFuture?, expect: Waiter?, update: Waiter?): Boolean

    abstract fun getAndClearListeners(future: ResultFuture?): Listener?

    abstract fun getAndClearWaiters(future: ResultFuture?): Waiter?
}
