/*
 * Collects unrelated static helpers in the companion of an abstract class whose integer variant
 * changes only toString and hashCode. The byte helpers work on packet heads: decoding pulls heads
 * from an Input into a CharsetDecoder, encoding fills a PacketBuilder head by head, and append
 * moves bytes between two buffers while keeping their positions in step. Other helpers clamp and
 * convert numbers, size bitmaps, mark null Parcelables, parse a container layout from JSON, put
 * together an ad layout from renderer adapters, and open store links. Banner revenue batching
 * keeps its running count and sum in AdRevenueTracker and its store, so the values carry over from
 * one call to the next.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

import com.google.android.gms.internal.ads.l6_2
import com.google.firebase.messaging.p_2
import com.moloco.sdk.internal.db.b_2
import com.moloco.sdk.internal.db.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x_2
import com.safedk.android.utils.Logger

import io.ktor.utils.io.b0_2

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

import kotlin.math.max
import kotlin.math.min

import app.ads4.AdRevenueTracker
import en.ByteReadBuffer
import app.buffer.PacketHeads
import app.bytes.ByteBuffers
import app.charset.CharsetCodec
import t1.TemplateParsers
import en.ByteReadBuffer as ByteChunk
import app.collect.IntArrayList
import app.div.Action
import app.div.AnimationConfig
import app.div.AppearanceTransition
import app.div.Aspect
import app.div.Border
import app.div.ChangeTransition
import app.div.ColorTypography
import app.div.ContainerDiv
import app.div.ContentAlignmentConverter
import app.div.Creators
import app.div.DisappearAction
import app.div.DivPaddings
import app.div.FieldCreators
import app.div.Focus
import app.div.InterpolatorType
import app.div.ItemBuilder
import app.div.Separator
import app.div.Size
import app.div.SizeCreator
import app.div.Tooltip
import app.div.Transform
import app.div.Visibility
import app.div.VisibilityAction
import mk.TemplateContext
import app.json.Converters
import app.json.TypeHelpers
import bk.Validators
import app.packet.Input
import app.packet.PacketBuilder
import app.packet.ReadPacket
import kotlin.text.Regex as TextPattern
import app.prefs.AppPreferences
import app.revenue.RevenueReporter
import app.slices.BufferSlices
import app.util5.AppUtils
import org.json.JSONObject

abstract class AdRenderUtils(@JvmField val variant: Int) {

    // Variant 14 is identified by its class name only.
    override fun hashCode(): Int {
        return when (variant) {
            14 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * For variant 14 the result is the runtime subclass's simple name, and hashCode builds on it.
     * The !! throws for anonymous subclasses, because their simpleName is null.
     */
    override fun toString(): String {
        return when (variant) {
            14 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun decodeToString(
            decoder: CharsetDecoder,
            input: Input,
            maxLength: Int
        ): String {
            // The initial StringBuilder capacity is the smaller of maxLength and the byte
            // estimate. A ReadPacket reports its exact remaining size, while any other Input is
            // given at least 16. For example, maxLength 5 with 100 bytes remaining gives 5.
            val computedSize = min(
                maxLength.toLong(),
                if (input is ReadPacket) {
                    input.remainingBytes()
                } else {
                    max(input.remainingBytes(), 16L)
                }
            ).toInt()

            val out = StringBuilder(computedSize)

            // A single 8192-char scratch buffer is reused for every decode step. Its limit is
            // lowered only when fewer chars than that may still be produced.
            val tempBuffer = CharBuffer.allocate(8 * 1024)

            var charactersDecoded = 0

            // Reading starts with a request for at least 1 byte. If no head is available, only the
            // finalizing loop below runs.
            val firstBuffer = PacketHeads.readHead(input, 1)
            if (firstBuffer != null) {
                var currentBuffer: ByteReadBuffer = firstBuffer
                // Despite its name, this counts bytes: it is the minimum readable size the current
                // head must have before decoding is tried. A value of 0 means maxLength has been
                // reached.
                var expectedCodePoints = 1 // grows while a code point is split across buffers
                var releaseCurrent = false

                while (true) {
                    var limit: Int
                    try {
                        limit = currentBuffer.writePosition - currentBuffer.readPosition

                        // 1. Check if we have enough bytes available
                        if (limit >= expectedCodePoints) {
                            val availableChars = maxLength - charactersDecoded
                            // Once maxLength chars are produced, expectedCodePoints drops to 0.
                            // This skips decoding, and the selection step below then ends the
                            // loop.
                            if (availableChars == 0) {
                                expectedCodePoints = 0
                            } else {
                                val safeBufferFromCurrent = currentBuffer.memory as ByteBuffer
                                val inBuffer = BufferSlices.slice(safeBufferFromCurrent, currentBuffer.readPosition, limit)
                                tempBuffer.clear()

                                // Capping the output room at availableChars makes the decoder stop
                                // at exactly maxLength chars instead of going past it.
                                if (availableChars < 8192) {
                                    tempBuffer.limit(availableChars)
                                }

                                // let's decode
                                val result = decoder.decode(inBuffer, tempBuffer, false)
                                // flip turns the chars just written into the readable range, so
                                // remaining() is the number produced in this step.
                                tempBuffer.flip()
                                charactersDecoded += tempBuffer.remaining()
                                out.append(tempBuffer)

                                // The chars decoded before the bad input are appended before the
                                // coding error is thrown.
                                if (result.isMalformed || result.isUnmappable) {
                                    CharsetCodec.throwCodingError(result)
                                }

                                // Underflow with bytes left over means a character is split at the
                                // end of this head. Each such round raises the demand by one until
                                // a head with enough bytes lets it finish. For example, with the
                                // first two bytes of a three-byte UTF-8 character, the demand goes
                                // 1, 2, 3, and then readHead is asked for 3.
                                expectedCodePoints = if (result.isUnderflow && inBuffer.hasRemaining()) {
                                    expectedCodePoints + 1
                                } else {
                                    1
                                }

                                // assert that no data was truncated
                                if (inBuffer.limit() != limit) {
                                    // The slice must cover exactly the readable bytes, so that
                                    // discarding inBuffer.position() moves the head by exactly
                                    // what the decoder consumed.
                                    throw IllegalStateException("Buffer's limit change is not allowed")
                                }

                                // Only the consumed bytes are discarded, so an incomplete trailing
                                // sequence stays in the head for the next round.
                                currentBuffer.discard(inBuffer.position())
                            }
                            // The readable size is measured again after the discard, because the
                            // selection step below depends on what is left.
                            limit = currentBuffer.writePosition - currentBuffer.readPosition
                        }
                    } catch (e: Throwable) {
                        // On any failure, the current head is handed back through the same
                        // releaseHead call the normal paths use, and then the error is rethrown.
                        PacketHeads.releaseHead(input, currentBuffer)
                        throw e
                    }

                    // 2. Pick the buffer to continue with
                    val nextBuffer = if (limit == 0) {
                        // An emptied head is exchanged for the next one rather than released and
                        // read again.
                        PacketHeads.nextHead(input, currentBuffer)
                    } else if (limit >= expectedCodePoints && currentBuffer.capacity - currentBuffer.limit >= 8) {
                        // Don't read next buffer as there are enough bytes available, and keep current as is
                        currentBuffer
                    } else {
                        // When too few bytes remain for the pending character, the head is
                        // released and a new one is requested with at least expectedCodePoints
                        // bytes.
                        PacketHeads.releaseHead(input, currentBuffer)
                        PacketHeads.readHead(input, expectedCodePoints)
                    }

                    if (nextBuffer != null) {
                        currentBuffer = nextBuffer
                        // A non-zero demand keeps decoding. A zero demand means the character
                        // limit was hit, so the head just obtained is released before leaving.
                        if (expectedCodePoints > 0) {
                            continue
                        }
                        releaseCurrent = true
                    }

                    if (releaseCurrent) {
                        PacketHeads.releaseHead(input, currentBuffer)
                    }
                    break
                }
            }

            // try to finalize, because no more input available
            while (true) {
                // The finalizing loop passes endOfInput = true with no bytes, so the decoder emits
                // any pending output or reports a truncated sequence as malformed.
                tempBuffer.clear()

                val availableChars = maxLength - charactersDecoded
                if (availableChars == 0) break

                if (availableChars < 8192) {
                    tempBuffer.limit(availableChars)
                }

                val result = decoder.decode(CharsetCodec.EMPTY_BYTES, tempBuffer, true)
                tempBuffer.flip()
                charactersDecoded += tempBuffer.remaining()

                out.append(tempBuffer)

                if (result.isUnmappable || result.isMalformed) {
                    CharsetCodec.throwCodingError(result)
                }
                // Overflow means the scratch buffer filled up, so another round is needed. Any
                // other result means the decoder is fully flushed.
                if (!result.isOverflow) break
            }

            return out.toString()
        }

        @JvmStatic
        fun openStoreLink(
            context: Context,
            uri: Uri
        ) {
            val link = if ("amzn" == uri.scheme) {
                AppPreferences.ensureLoaded()
                "https://www.amazon.com/gp/mas/dl/android?" + uri.query
            } else {
                AppPreferences.ensureLoaded()
                "https://play.google.com/store/apps/" + uri.host + "?" + uri.query
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(link))
            // The intent is started through the logging wrapper below rather than through
            // context.startActivity directly.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
        }

        // Banner revenue is accumulated and reported in one batch every ten impressions, capped at 0.5.
        @JvmStatic
        fun reportRevenue(bundle: Bundle, type: String) {
            // A missing "revenue" key counts as 0.0, and a missing "net_name" passes null to the
            // reporter.
            val revenue = bundle.getDouble("revenue", 0.0)
            val networkName = bundle.getString("net_name")
            if (type.equals("BANNER")) {
                // A negative count means the value has not been loaded yet, so it is read lazily
                // from the persisted store on first use.
                if (AdRevenueTracker.bannerRevenueCount < 0) {
                    AdRevenueTracker.bannerRevenueCount = AdRevenueTracker.store().getInt("banner_revenue_accumulate_num", 0)
                }
                // The count is persisted after each increment, so a batch can span separate
                // sessions of the process.
                AdRevenueTracker.bannerRevenueCount = AdRevenueTracker.bannerRevenueCount + 1
                AdRevenueTracker.store().putInt("banner_revenue_accumulate_num", AdRevenueTracker.bannerRevenueCount)
                if (AdRevenueTracker.bannerRevenueCount < 0) {
                    AdRevenueTracker.bannerRevenueCount = AdRevenueTracker.store().getInt("banner_revenue_accumulate_num", 0)
                }
                if (AdRevenueTracker.bannerRevenueCount < 10) {
                    // A negative sum works as the "not loaded yet" marker here too, and triggers
                    // the same lazy read.
                    if (AdRevenueTracker.bannerRevenueSum < 0.0) {
                        AdRevenueTracker.bannerRevenueSum = AdRevenueTracker.store().store.decodeDouble("banner_revenue_accumulate")
                    }
                    AdRevenueTracker.bannerRevenueSum = AdRevenueTracker.bannerRevenueSum + revenue
                    AdRevenueTracker.store().store.encode("banner_revenue_accumulate", AdRevenueTracker.bannerRevenueSum)
                } else {
                    if (AdRevenueTracker.bannerRevenueSum < 0.0) {
                        AdRevenueTracker.bannerRevenueSum = AdRevenueTracker.store().store.decodeDouble("banner_revenue_accumulate")
                    }
                    AdRevenueTracker.bannerRevenueSum = AdRevenueTracker.bannerRevenueSum + revenue
                    // For example, ten banners at 0.08 each reach a sum of 0.8 on the tenth call,
                    // and 0.5 is reported. Anything above the cap is dropped when the sum is reset
                    // below.
                    val valueToReport = if (AdRevenueTracker.bannerRevenueSum > 0.5) 0.5 else AdRevenueTracker.bannerRevenueSum
                    RevenueReporter.reportRevenue(networkName, type, valueToReport)
                    // Both the in-memory values and the persisted values are zeroed, so the next
                    // banner starts a fresh batch.
                    AdRevenueTracker.bannerRevenueCount = 0
                    AdRevenueTracker.store().putInt("banner_revenue_accumulate_num", 0)
                    AdRevenueTracker.bannerRevenueSum = 0.0
                    AdRevenueTracker.store().store.encode("banner_revenue_accumulate", 0.0)
                }
            } else {
                // Every non-banner revenue is reported on its own call with its raw value, with no
                // cap.
                RevenueReporter.reportRevenue(networkName, type, revenue)
            }
        }

        @JvmStatic
        fun String.toPattern(): TextPattern {
            // A new Regex is compiled on every call. Invalid syntax throws from the Regex
            // constructor.
            return TextPattern(this)
        }

        @JvmStatic
        fun String.upgradeToHttps(): String {
            var newUrl = this
            if (newUrl.startsWith("http", ignoreCase = true) && !newUrl.startsWith("https", ignoreCase = true)) {
                val httpIndex = newUrl.indexOf("http", ignoreCase = true)
                if (httpIndex >= 0) {
                    newUrl = newUrl.replaceRange(httpIndex, httpIndex + "http".length, "https")
                }
            }
            return newUrl
        }

        @JvmStatic
        fun safeCreateFromParcel(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Reads the 0/1 marker written by safeWriteToParcel. The two calls must be paired in
            // the same order for the parcel positions to line up.
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }

        @JvmStatic
        fun safeWriteToParcel(parcel: Parcel, value: Parcelable?, flags: Int) {
            if (value != null) {
                parcel.writeInt(1)
                value.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun ByteReadBuffer.append(
            other: ByteChunk,
            maxCount: Int
        ): Int {
            // At most maxCount bytes are moved, and never more than other has readable.
            val count = min(other.writePosition - other.readPosition, maxCount)

            var endGap = limit - writePosition
            if (endGap <= count) {
                // If the free room before limit is not larger than count, the room reserved
                // between limit and capacity is counted as well. If the total still falls short,
                // the append fails before anything is copied.
                endGap += capacity - limit
                if (endGap < count) {
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }

                // take the reserved space at the end as well
                if (writePosition + count - limit > 0) {
                    // For example, with capacity 100, limit 92, writePosition 90 and count 5, the
                    // room becomes 2 + 8 = 10. The write crosses limit by 3, so limit is raised to
                    // 100. When count exactly fills the room up to limit, limit stays as it is.
                    limit = capacity
                }
            }

            val src = other.memory as ByteBuffer
            val srcOffset = other.readPosition
            val dst = memory as ByteBuffer
            val dstOffset = writePosition

            ByteBuffers.copyBytes(src, dst, srcOffset, count, dstOffset)

            // The same count is passed to both calls, so the bytes taken from other match the
            // bytes recorded in this buffer.
            other.discard(count)
            commitWritten(count)
            return count
        }

        @JvmStatic
        fun findViewByIdOrThrow(vid: Int, view: View): View {
            var v: View? = view.findViewById(vid)
            if (v == null) {
                val resources = view.resources
                // The error message resolves the id to its resource name. getResourceName throws
                // its own exception if vid is not a resource id.
                throw IllegalStateException("View with id [" + resources.getResourceName(vid) + "] doesn't exist")
            }
            return v
        }

        @JvmStatic
        fun indexOf(target: Int, startIndex: Int, endIndex: Int, array: IntArray): Int {
            // Scans the half-open range from startIndex to endIndex and returns the first match.
            // An empty range gives -1. An endIndex past the array's size throws once the scan
            // reaches it.
            for (index in startIndex until endIndex) {
                if (array[index] == target) {
                    return index
                }
            }
            return -1
        }

        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // The call is logged before the null check, so it is logged even when the intent is
            // null and nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun parseContainer(env: TemplateContext, json: JSONObject): ContainerDiv {
            // Each key is read on its own through Validators, with one error logger taken from
            // env.
            val logger = TemplateParsers.readErrorListener(env, "env", json, "json")
            val anyValue = Validators.ALWAYS_VALID
            val accessibility = Validators.readOptional(json, "accessibility", ColorTypography.CREATOR, logger, env) as ColorTypography?
            val actionCreator = Action.CREATOR
            val action = Validators.readOptional(json, "action", actionCreator, logger, env) as Action?
            val actionAnimation = Validators.readOptional(json, "action_animation", AnimationConfig.CREATOR, logger, env) as AnimationConfig? ?: ContainerDiv.ACTION_ANIMATION_DEFAULT_VALUE
            // The same Action creator is reused for action, actions, doubletap_actions,
            // longtap_actions and selected_actions.
            val actions = Validators.readOptionalList(json, "actions", actionCreator, logger, env)
            val alignmentHorizontal = Validators.readOptionalExpression(json, "alignment_horizontal", InterpolatorType.HORIZONTAL_ALIGNMENT_FROM_STRING, anyValue, logger, null, ContainerDiv.TYPE_HELPER_ALIGNMENT_HORIZONTAL)
            val alignmentVertical = Validators.readOptionalExpression(json, "alignment_vertical", InterpolatorType.VERTICAL_ALIGNMENT_FROM_STRING, anyValue, logger, null, ContainerDiv.TYPE_HELPER_ALIGNMENT_VERTICAL)
            val alpha = Validators.readOptionalExpression(json, "alpha", Converters.NUMBER_TO_DOUBLE, ContainerDiv.ALPHA_VALIDATOR, logger, ContainerDiv.ALPHA_DEFAULT_VALUE, TypeHelpers.DOUBLE) ?: ContainerDiv.ALPHA_DEFAULT_VALUE
            val aspect = Validators.readOptional(json, "aspect", Creators.ASPECT, logger, env) as Aspect?
            val background = Validators.readOptionalList(json, "background", Creators.BACKGROUND, logger, env)
            val border = Validators.readOptional(json, "border", Border.CREATOR, logger, env) as Border?
            val clipToBounds = Validators.readOptionalExpression(json, "clip_to_bounds", Converters.TO_BOOLEAN, anyValue, logger, ContainerDiv.CLIP_TO_BOUNDS_DEFAULT_VALUE, TypeHelpers.BOOLEAN) ?: ContainerDiv.CLIP_TO_BOUNDS_DEFAULT_VALUE
            val columnSpan = Validators.readOptionalExpression(json, "column_span", Converters.NUMBER_TO_INT, ContainerDiv.COLUMN_SPAN_VALIDATOR, logger, null, TypeHelpers.INT)
            val contentAlignmentHorizontal = Validators.readOptionalExpression(json, "content_alignment_horizontal", ContentAlignmentConverter.HORIZONTAL, anyValue, logger, ContainerDiv.CONTENT_ALIGNMENT_HORIZONTAL_DEFAULT_VALUE, ContainerDiv.TYPE_HELPER_CONTENT_ALIGNMENT_HORIZONTAL) ?: ContainerDiv.CONTENT_ALIGNMENT_HORIZONTAL_DEFAULT_VALUE
            val contentAlignmentVertical = Validators.readOptionalExpression(json, "content_alignment_vertical", ContentAlignmentConverter.VERTICAL, anyValue, logger, ContainerDiv.CONTENT_ALIGNMENT_VERTICAL_DEFAULT_VALUE, ContainerDiv.TYPE_HELPER_CONTENT_ALIGNMENT_VERTICAL) ?: ContainerDiv.CONTENT_ALIGNMENT_VERTICAL_DEFAULT_VALUE
            val disappearActions = Validators.readOptionalList(json, "disappear_actions", DisappearAction.CREATOR, logger, env)
            val doubletapActions = Validators.readOptionalList(json, "doubletap_actions", actionCreator, logger, env)
            val extensions = Validators.readOptionalList(json, "extensions", FieldCreators.EXTENSION, logger, env)
            val focus = Validators.readOptional(json, "focus", FieldCreators.FOCUS, logger, env) as Focus?
            val sizeCreator = SizeCreator.INSTANCE
            val height = Validators.readOptional(json, "height", sizeCreator, logger, env) as Size? ?: ContainerDiv.HEIGHT_DEFAULT_VALUE
            val id = Validators.readOptionalValue(json, "id", Validators.AS_IS, anyValue, logger) as String?
            val itemBuilder = Validators.readOptional(json, "item_builder", Creators.ITEM_BUILDER, logger, env) as ItemBuilder?
            val items = Validators.readOptionalList(json, "items", Creators.DIV, logger, env)
            val layoutMode = Validators.readOptionalExpression(json, "layout_mode", InterpolatorType.LAYOUT_MODE_FROM_STRING, anyValue, logger, ContainerDiv.LAYOUT_MODE_DEFAULT_VALUE, ContainerDiv.TYPE_HELPER_LAYOUT_MODE) ?: ContainerDiv.LAYOUT_MODE_DEFAULT_VALUE
            val separatorCreator = Separator.CREATOR
            val lineSeparator = Validators.readOptional(json, "line_separator", separatorCreator, logger, env) as Separator?
            val longtapActions = Validators.readOptionalList(json, "longtap_actions", actionCreator, logger, env)
            val paddingsCreator = DivPaddings.CREATOR
            val margins = Validators.readOptional(json, "margins", paddingsCreator, logger, env) as DivPaddings?
            val orientation = Validators.readOptionalExpression(json, "orientation", InterpolatorType.ORIENTATION_FROM_STRING, anyValue, logger, ContainerDiv.ORIENTATION_DEFAULT_VALUE, ContainerDiv.TYPE_HELPER_ORIENTATION) ?: ContainerDiv.ORIENTATION_DEFAULT_VALUE
            val paddings = Validators.readOptional(json, "paddings", paddingsCreator, logger, env) as DivPaddings?
            val rowSpan = Validators.readOptionalExpression(json, "row_span", Converters.NUMBER_TO_INT, ContainerDiv.ROW_SPAN_VALIDATOR, logger, null, TypeHelpers.INT)
            val selectedActions = Validators.readOptionalList(json, "selected_actions", actionCreator, logger, env)
            val separator = Validators.readOptional(json, "separator", separatorCreator, logger, env) as Separator?
            val tooltips = Validators.readOptionalList(json, "tooltips", Tooltip.CREATOR, logger, env)
            val transform = Validators.readOptional(json, "transform", Transform.CREATOR, logger, env) as Transform?
            val transitionChange = Validators.readOptional(json, "transition_change", Creators.CHANGE_TRANSITION, logger, env) as ChangeTransition?
            val transitionIn = Validators.readOptional(json, "transition_in", Creators.APPEARANCE_TRANSITION, logger, env) as AppearanceTransition?
            val transitionOut = Validators.readOptional(json, "transition_out", Creators.APPEARANCE_TRANSITION, logger, env) as AppearanceTransition?
            val transitionTriggers = Validators.readOptionalValueList(json, "transition_triggers", ContainerDiv.TRANSITION_TRIGGERS_VALIDATOR, logger)
            val visibility = Validators.readOptionalExpression(json, "visibility", Visibility.FROM_STRING, anyValue, logger, ContainerDiv.VISIBILITY_DEFAULT_VALUE, ContainerDiv.TYPE_HELPER_VISIBILITY) ?: ContainerDiv.VISIBILITY_DEFAULT_VALUE
            val visibilityActionCreator = VisibilityAction.CREATOR
            val visibilityAction = Validators.readOptional(json, "visibility_action", visibilityActionCreator, logger, env) as VisibilityAction?
            val visibilityActions = Validators.readOptionalList(json, "visibility_actions", visibilityActionCreator, logger, env)
            val width = Validators.readOptional(json, "width", sizeCreator, logger, env) as Size? ?: ContainerDiv.WIDTH_DEFAULT_VALUE
            // The arguments are positional and must follow ContainerDiv's constructor order.
            // Swapping two values of the same type would still compile.
            return ContainerDiv(
                accessibility, action, actionAnimation, actions, alignmentHorizontal, alignmentVertical, alpha, aspect,
                background, border, clipToBounds, columnSpan, contentAlignmentHorizontal, contentAlignmentVertical,
                disappearActions, doubletapActions, extensions, focus, height, id, itemBuilder, items, layoutMode,
                lineSeparator, longtapActions, margins, orientation, paddings, rowSpan, selectedActions, separator,
                tooltips, transform, transitionChange, transitionIn, transitionOut, transitionTriggers, visibility,
                visibilityAction, visibilityActions, width
            )
        }

        @JvmStatic
        fun <T> firstNotNull(a: T?, b: T?): T {
            if (a != null) {
                return a
            }
            // Returns a if it is non-null, otherwise b. For example, (null, 3) gives 3. If both
            // are null, it throws instead of returning null.
            return if (b != null) b else throw NullPointerException("Both parameters are null")
        }

        @JvmStatic
        fun buildAdLayout(
            ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2,
            externalLinkHandler: h1,
            context: Context,
            customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
            hasToolbar: Boolean,
            isLandscape: Boolean?,
            screenshotWidth: Int,
            index: Int,
            index2: Int,
            flag3: Boolean,
            isVideos: Boolean,
        ): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l {
            val linearData = ad.a
            // The video adapter is always built. The other two adapters are added only when their
            // data is present.
            val videoAdapter = w_2(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h(
                    linearData,
                    hasToolbar,
                    isLandscape,
                    screenshotWidth,
                    flag3,
                    isVideos,
                    context,
                    customUserEventBuilderService,
                    externalLinkHandler,
                )
            )
            var companionAdapter: u? = null
            val adImageData = ad.b
            if (adImageData != null) {
                val companionRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h(
                    adImageData,
                    index.coerceAtLeast(0),
                    context,
                    customUserEventBuilderService,
                    externalLinkHandler
                )
                companionAdapter = u(companionRenderer)
            }
            var decAdapter: v_2? = null
            val decData = ad.e

            if (decData != null) {
                val decRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2(
                    decData,
                    linearData.f,
                    index2.coerceAtLeast(0),
                    context,
                    customUserEventBuilderService,
                    externalLinkHandler
                )
                decAdapter = v_2(decRenderer)
            }

            // The adapters keep the order video, companion, then the v_2 adapter. Missing adapters
            // are dropped rather than left as null entries.
            val adapters = listOfNotNull<x_2>(videoAdapter, companionAdapter, decAdapter)
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l(
                adapters,
                p_2(ad.c, linearData.e.n, ad.d),
            )
        }

        @JvmStatic
        fun toIntArray(a: Collection<*>): IntArray {
            return if (a is IntArrayList) {
                // An IntArrayList is copied from its start through end, exclusive, without boxing.
                // Any other collection must hold Numbers, or the cast throws.
                a.array.copyOfRange(a.start, a.end)
            } else {
                val instance = a.toTypedArray()
                IntArray(instance.size) { i -> (instance[i] as Number).toInt() }
            }
        }

        @JvmStatic
        fun getBitmapByteSize(bmp: Bitmap): Int {
            // A recycled bitmap throws. The message includes its size and config.
            return if (bmp.isRecycled) {
                throw IllegalStateException(
                    "Cannot obtain size for recycled bitmap: $bmp " +
                            "[" + bmp.width + " x " + bmp.height + "] + " + bmp.config
                )
            } else
                try {
                    bmp.allocationByteCount
                } catch (e: Exception) {
                    // If allocationByteCount throws, the size is estimated as width × height ×
                    // bytes per pixel. For example, a 100×50 RGB_565 bitmap gives 10000. Configs
                    // not matched here count as 4 bytes, or 8 for RGBA_F16.
                    val w = bmp.width
                    val h = bmp.height
                    val config = bmp.config
                    val bytesPerPixel = when (config) {
                        Bitmap.Config.ALPHA_8 -> 1
                        Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                        else -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) 8 else 4
                        }
                    }
                    w * h * bytesPerPixel
                }
        }

        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            // HARDWARE exists only from Android O, so on older versions the result is always
            // false.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun checkedCast(value: Long): Int {
            // If narrowing changes the value, it is out of Int range. For example, 2147483648
            // becomes -2147483648 and throws.
            val result = value.toInt()
            if (result.toLong() != value) {
                throw IllegalArgumentException(AppUtils.formatMessage("Out of range: %s", value))
            }
            return result
        }

        @JvmStatic
        fun constrainToRange(value: Int, lowerBound: Int): Int {
            // The upper bound is fixed at 1073741823. A lowerBound above it throws before any
            // clamping.
            if (lowerBound > 1073741823) {
                throw IllegalArgumentException(
                    AppUtils.formatMessage("min (%s) must be less than or equal to max (%s)", lowerBound, 1073741823)
                )
            }
            // For example, value -5 with lowerBound 0 gives 0, and any value above the bound gives
            // the bound.
            return min(max(value, lowerBound), 1073741823)
        }

        @JvmStatic
        fun clampToInt(value: Long): Int {
            // Saturates instead of wrapping. For example, 3000000000 gives Int.MAX_VALUE, and
            // -3000000000 gives Int.MIN_VALUE.
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            if (value < Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        // Rethrows a copy of the exception when one can be made, otherwise the exception itself.
        @JvmStatic
        fun rethrowCopy(cause: Throwable): Nothing {
            val copy = try {
                b0_2.b(cause, cause)
            } catch (e: Throwable) {
                null
            }
            throw copy ?: cause
        }

        @JvmStatic
        fun encodeToPacket(encoder: CharsetEncoder, input: CharSequence, fromIndex: Int, toIndex: Int): ReadPacket {
            val builder = PacketBuilder()
            try {
                var start = fromIndex
                // An empty or reversed range skips both encoding loops, and an empty packet is
                // built.
                if (start < toIndex) {
                    var tail = PacketHeads.writeHead(builder, 1, null)
                    try {
                        while (true) {
                            val written = CharsetCodec.encodeChunk(encoder, input, start, toIndex, tail)
                            // The chunk encoder must never report a negative count, because start
                            // only moves forward.
                            check(written >= 0)
                            start += written
                            // The next head size is 0 when all characters are encoded, which ends
                            // the loop. It is 8 when nothing fit in the current tail, and 1
                            // otherwise.
                            val size = if (start >= toIndex) {
                                0
                            } else if (written == 0) {
                                8
                            } else {
                                1
                            }
                            if (size <= 0) {
                                break
                            }
                            tail = PacketHeads.writeHead(builder, size, tail)
                        }
                    } finally {
                        // The tail is committed in finally, so the bytes written so far reach the
                        // builder even if encoding throws.
                        builder.commitTail()
                    }

                    // flush whatever the encoder still holds
                    var completeTail = PacketHeads.writeHead(builder, 1, null)
                    var size = 1
                    try {
                        while (true) {
                            // Each time encodeComplete returns false, size grows, so the loop
                            // continues with a new head. Only a true result ends the flush.
                            size = if (CharsetCodec.encodeComplete(encoder, completeTail)) 0 else size + 1
                            if (size <= 0) {
                                break
                            }
                            completeTail = PacketHeads.writeHead(builder, 1, completeTail)
                        }
                    } finally {
                        builder.commitTail()
                    }
                }
                return builder.build()
            } catch (e: Throwable) {
                // On any failure the builder is closed before rethrowing, so a partly filled
                // builder is not returned.
                builder.close()
                throw e
            }
        }

        @JvmField
        var lastAccumulatedTime = 0L

        @JvmField
        var pendingIndex = -1

        @JvmField
        var lastAdTime: Long = 0

        @JvmField
        var totalAdTime: Long = 0

        @JvmStatic
        suspend fun f_2.updateDailyCount(adType: String, timeNow: Long) {
            // When f returns null for adType, a b_2 made from adType alone is used as the previous
            // state.
            val old = f(adType) ?: b_2(adType)

            // counts restart once the stored window start is in the future or older than 24 hours
            val lastDayStart = old.c
            // For example, if lastDayStart is two hours before timeNow, it is kept and dailyCount
            // becomes old.b + 1. The hourly window below then restarts at timeNow with 1. A null
            // start, or one after timeNow, also restarts.
            val (dayStart, dailyCount) = if (lastDayStart == null || lastDayStart > timeNow || timeNow - lastDayStart > 86400000L) {
                timeNow to 1
            } else {
                lastDayStart to old.b + 1
            }

            // same for the hourly window
            val lastHourStart = old.e
            val (hourStart, hourCount) = if (lastHourStart == null || lastHourStart > timeNow || timeNow - lastHourStart > 3600000L) {
                timeNow to 1
            } else {
                lastHourStart to old.d + 1
            }

            val updated = b_2(adType, dailyCount, dayStart, hourCount, hourStart)

            // The write runs through Room's CoroutinesRoom.execute with inTransaction set to true,
            // so it is carried out as one database transaction.
            CoroutinesRoom.execute(this.b as RoomDatabase, true, l6_2(1, this, updated))
        }
    }
}
