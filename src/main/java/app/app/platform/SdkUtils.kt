/*
 * Groups unrelated static helpers in a companion object: argument and index checks, JSON array
 * access with evaluator-style errors, WAV chunk scanning, byte buffer copies, Okio directory
 * cleanup, billing bundle parsing, VAST and MRAID ad rendering, Unity messaging by reflection and
 * active-time analytics. The only shared state is the companion fields. updateActiveTime reads and
 * writes lastActiveTimeMillis, and sendUnityMessage caches its looked-up class in
 * unityPlayerClass. The JSON array getters run checkArrayIndex, which reports through
 * throwInvalidArgument, and the position checks build their messages with formatIndexMessage. The
 * class also gives the six LifecycleCallbacks methods shown empty bodies.
 */
package app.platform

import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.bytes.ByteBuffers
import callbacks.LifecycleCallbacks
import com.android.billingclient.api.e0_2
import com.android.billingclient.api.BillingResult as h
import com.google.android.gms.internal.play_billing.zzb
import com.google.firebase.messaging.p_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.db.MolocoDb
import com.moloco.sdk.internal.publisher.s_2
import com.moloco.sdk.internal.publisher.u
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.f0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.g0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.h0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y_2
import device.DeviceIdHolder
import evaluation.EvaluationErrors
import extractor.ExtractorSource
import app.color3.ColorFileCache as PathResolver
import formatting.ArgumentToString
import io.ktor.utils.io.m_2
import io.ktor.utils.io.r_2
import iobuffer.WriteBuffer
import ioerrors.NotEnoughSpaceException
import kotlin.jvm.internal.Ref
import media.ByteArrayReader
import media.WavLog
import okio.FileSystem
import okio.Path
import org.json.JSONArray
import org.json.JSONObject
import parsing.ParseFailure
import slicing.BufferSlicing
import app.usage.UserRecord
import values.IdValue
import values.UrlValue
import valuetypes.ValueType
import wav.WavChunk
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SdkUtils : LifecycleCallbacks {
	companion object {

		// Cached UnityPlayer class, looked up by reflection on first use
		@JvmField
		var unityPlayerClass: Class<*>? = null

		@JvmField
		var isFirstDay: Boolean = false

		@JvmField
		var isWithinTwoDays: Boolean = false

		@JvmField
		var isWithinThreeDays: Boolean = false

		@JvmField
		var sessionDurationMillis = 0L

		/**
		 * Wall-clock time of the previous updateActiveTime call. Zero or less means there has been
		 * no call yet, so the first call measures only a near-zero step.
		 */
		@JvmField
		var lastActiveTimeMillis = 0L

		@JvmField
		var job: Job? = null

		/**
		 * Returns the first candidate path that names an existing file, or null. The coloredPath
		 * candidate is tried only when minLength is at least 100, and the moveCapture candidate is
		 * always tried after it. Null or empty candidates are skipped, and any Throwable from the
		 * existence check counts as not found. For example, minLength 50 with no capture file
		 * returns null without ever calling coloredPath.
		 */
		@JvmStatic
		fun resolveExistingFile(minLength: Int, path: String): String? {
			if (minLength >= 100) {
				val coloredPath = PathResolver.coloredPath(path)
				if (coloredPath != null && coloredPath.isNotEmpty()) {
					try {
						if (File(coloredPath).exists()) {
							return coloredPath
						}
					} catch (ignored: Throwable) { }
				}
			}
			val capturePath = PathResolver.moveCapture(path)
			if (capturePath != null && capturePath.isNotEmpty()) {
				try {
					if (File(capturePath).exists()) {
						return capturePath
					}
				} catch (ignored: Throwable) { }
			}
			return null
		}

		@JvmStatic
		suspend fun readRemaining(channel: r_2): Any? {
			// Precondition: the channel must actually be an m_2, otherwise the cast throws
			// ClassCastException.
			return (channel as m_2).w(Long.MAX_VALUE)
		}

		@JvmStatic
		fun parseIdOrNull(text: String?): IdValue? {
			if (text == null) {
				return null
			}
			// Any exception thrown while converting or wrapping the text gives null, the same
			// result as null input.
			return runCatching { IdValue(s_2.D(text)) }.getOrNull()
		}

		@JvmStatic
		fun normalizeUrl(text: String?): String? {
			if (text == null) {
				return null
			}
			// The URL constructor serves only as a validator. Its result is dropped and the text
			// is wrapped in UrlValue, so a malformed string such as "not a url" gives null.
			val url = runCatching {
				try {
					URL(text)
				} catch (e: MalformedURLException) {
					throw IllegalArgumentException("Invalid url $text")
				}
				UrlValue(text)
			}.getOrNull()
			return url?.value
		}

		@JvmStatic
		fun sendUnityMessage(target: String?, message: String?) {
			// The class is looked up once and then reused from unityPlayerClass. If any Exception
			// occurs, for example the Unity player class is missing from the classpath or the
			// reflective call fails, the exception is swallowed and the message is not delivered.
			// The first argument to UnitySendMessage is fixed, so only target and message vary.
			try {
				if (unityPlayerClass == null) {
					unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
				}
				val unityPlayer = unityPlayerClass ?: throw UninitializedPropertyAccessException("unityPlayer")
				val method = unityPlayer.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
				val receiver = unityPlayerClass ?: throw UninitializedPropertyAccessException("unityPlayer")
				method.invoke(receiver, "UnityFacebookSDKPlugin", target, message)
			} catch (ignored: Exception) { }
		}

		@JvmStatic
		@Throws(IOException::class)
		fun findChunk(id: Int, input: ExtractorSource, scratch: ByteArrayReader): WavChunk {
			// Reads chunk headers until one has the requested id. Each other chunk is skipped as
			// its payload size plus its 8-byte header. If that skip would exceed Int.MAX_VALUE,
			// for example a size of 2147483640 giving 2147483648, the loop stops and ParseFailure
			// is thrown with the last id read.
			var chunk = WavChunk.peek(input, scratch)
			var chunkId: Int
			while (true) {
				chunkId = chunk.id
				if (chunkId == id) {
					return chunk
				}
				WavLog.onSkipChunk()
				val bytesToSkip = chunk.size + 8L
				if (bytesToSkip > 2147483647L) {
					break
				}
				input.skipFully(bytesToSkip.toInt())
				chunk = WavChunk.peek(input, scratch)
			}
			throw ParseFailure.create("Chunk is too large (~2GB+) to skip; id: $chunkId")
		}

		@JvmStatic
		fun throwInvalidArgument(target: String, message: String, list: List<Any?>): Nothing {
			// Drops the first list element, which is always printed as "<array>", and renders the
			// remaining elements with ArgumentToString. For example, target f with a three-element
			// list prints f(<array>, x, y), where x and y are the rendered forms of elements 1 and
			// 2. The list needs at least one element for subList(1, size) to succeed.
			EvaluationErrors.fail(
				list.subList(1, list.size).joinToString(prefix = "$target(<array>, ", postfix = ")", transform = ArgumentToString.INSTANCE),
				message,
				null
			)
		}

		@JvmStatic
		fun toByteString(bytes: ByteArray): com.google.protobuf.ByteString {
			// copyFrom copies the bytes, so later changes to the array do not affect the returned
			// ByteString.
			return com.google.protobuf.ByteString.copyFrom(
				bytes,
				0,
				bytes.size
			)
		}

		@JvmStatic
		fun writeToBuffer(buffer: WriteBuffer, source: ByteBuffer) {
			// The byte count is captured before either branch consumes source, because
			// commitWritten still needs the original count.
			val remaining = source.remaining()
			val memory = buffer.memory
			val writePosition = buffer.writePosition
			val freeSpace = buffer.limit - writePosition
			// The space check runs before anything is copied. Writing 20 bytes into a buffer with
			// limit 100 and writePosition 90 therefore throws, reports 10 bytes available and
			// leaves both buffers unchanged.
			if (freeSpace < remaining) {
				throw NotEnoughSpaceException("Not enough free space to write buffer content of $remaining bytes, available $freeSpace bytes.")
			}
			// Writable heap buffers are copied from their backing array, starting at position plus
			// arrayOffset. The copy reads a separate wrapped view, so source's position is moved
			// to its limit by hand to mark the bytes as consumed. Read-only and array-less buffers
			// take the else branch, where put consumes source itself.
			if (source.hasArray() && !source.isReadOnly) {
				val bytes = source.array()
				val arrayOffset = source.arrayOffset()
				val offset = source.position() + arrayOffset
				val length = source.remaining()
				val wrapped = ByteBuffer.wrap(bytes, offset, length).slice().order(ByteOrder.BIG_ENDIAN)
				ByteBuffers.copyBytes(wrapped, memory, 0, length, writePosition)
				source.position(source.limit())
			} else {
				BufferSlicing.slice(memory, writePosition, source.remaining()).put(source)
			}
			// Commits exactly the count that was checked against free space.
			buffer.commitWritten(remaining)
		}

		@JvmStatic
		fun extractPurchasesResult(bundle: Bundle?, operation: String): h {
			// errorResult is returned for a null bundle, for missing keys and for null lists. A
			// nonzero response code instead returns a result built from the bundle's own code and
			// debug message. The code is checked before the lists, so code 7 is reported even when
			// the lists are absent. Only code 0 with all three lists present and non-null returns
			// e0_2.i. The list contents are not inspected.
			val errorResult = e0_2.h_3
			if (bundle == null) {
				zzb.zzj("BillingClient", "$operation got null owned items list")
				return errorResult
			}
			val responseCode = zzb.zzb(bundle, "BillingClient")
			val debugMessage = zzb.zzf(bundle, "BillingClient")
			val builder = h.newBuilder()
			builder.setResponseCode(responseCode)
			builder.setDebugMessage(debugMessage)
			val result = builder.build()
			if (responseCode != 0) {
				zzb.zzj("BillingClient", "$operation failed. Response code: $responseCode")
				return result
			}
			if (bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && bundle.containsKey("INAPP_PURCHASE_DATA_LIST") && bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
				val itemList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
				val purchaseDataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
				val signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
				// containsKey does not guarantee a non-null value, so each list is null-checked
				// separately: SKUs first, then purchases, then signatures.
				if (itemList == null) {
					zzb.zzj("BillingClient", "Bundle returned from $operation contains null SKUs list.")
					return errorResult
				}
				if (purchaseDataList == null) {
					zzb.zzj("BillingClient", "Bundle returned from $operation contains null purchases list.")
					return errorResult
				}
				if (signatureList == null) {
					zzb.zzj("BillingClient", "Bundle returned from $operation contains null signatures list.")
					return errorResult
				}
				return e0_2.i
			}
			zzb.zzj("BillingClient", "Bundle returned from $operation doesn't contain required fields.")
			return errorResult
		}

		@JvmStatic
		suspend fun renderVastAd(
			vastResource: i0_2,
			context: Context,
			eventSink: com.moloco.sdk.internal.services.events.c_2,
			rendererConfig: h1,
			width: Int,
			height: Int,
			onClose: Function0<*>,
			onAdReady: Function1<*, *>
		): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2? {
			var webView: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2?
			val imageResource = if (vastResource is h0_2 && vastResource.a.b == n_2.Image) {
				com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2(vastResource.a.a, width, height)
			} else {
				null
			}
			if (imageResource != null) {
				return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2(imageResource, null)
			}
			val mraidMarkupRef = Ref.ObjectRef<Any?>()
			// u runs on Dispatchers.Default and leaves its outcome in mraidMarkupRef. A null
			// element selects the static web view path, and a String selects the MRAID path. The
			// Ref.ObjectRef holders let the lambdas and the later cleanup share mutable slots.
			withContext(
				Dispatchers.Default
			) { com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.u(mraidMarkupRef, vastResource, null).invoke() }
			val mraidRef = Ref.ObjectRef<Any?>()
			val staticWebViewRef = Ref.ObjectRef<Any?>()
			val scopeRef = Ref.ObjectRef<Any?>()
			val mraidMarkup = mraidMarkupRef.element as String?
			if (mraidMarkup == null) {
				// Static path: the renderer is built on the application context. Its clickthrough
				// events are collected on a new Main-dispatcher scope and passed to v_2 together
				// with onClose, and x_2 is launched on the same scope with onAdReady. The renderer
				// and the scope are stored in refs so the cleanup object receives them.
				val applicationContext = context.applicationContext
				val staticRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.b_2(applicationContext, eventSink, rendererConfig)
				webView = staticRenderer
				staticWebViewRef.element = webView
				val scope = CoroutineScope(Dispatchers.Main)
				scopeRef.element = scope
				val clickthroughEvent = staticRenderer.getClickthroughEvent()
				val onClickthrough = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2(onClose, null)
				clickthroughEvent.onEach { onClickthrough.invoke(it) }.launchIn(scope)
				scope.launch { x_2(staticRenderer, onAdReady, null).invoke() }
				// The markup depends on the resource type. h0_2 becomes an img page for Image and
				// a script tag otherwise, f0_2 is used as raw markup, and g0_2 becomes an iframe
				// sized to width and height. Any other type throws NoWhenBranchMatchedException.
				val html = if (vastResource is h0_2) {
					when (vastResource.a.b) {
						n_2.Image -> "<html><head></head><body style=\"margin:0;padding:0\"><img src=\"${vastResource.a.a}\" width=\"100%\" style=\"max-width:100%;max-height:100%;\" /></body></html>"
						else -> "<script src=\"${vastResource.a.a}\"></script>"
					}
				} else if (vastResource is f0_2) {
					vastResource.a.a
				} else {
					if (vastResource !is g0_2) {
						throw NoWhenBranchMatchedException()
					}
					"<iframe frameborder=\"0\" scrolling=\"no\" marginheight=\"0\" marginwidth=\"0\" style=\"border: 0px; margin: 0px;\" width=\"$width\" height=\"$height\" src=\"${vastResource.a.a}\"></iframe>"
				}
				// A loading failure is only logged, so the renderer is still registered and
				// returned.
				try {
					com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2.d(
						staticRenderer,
						com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2.e(html)
					)
				} catch (e: Exception) {
					MolocoLogger.error(
						"BaseWebView",
						e.toString(),
						e
					)
				}
			} else {
				// Precondition: on the MRAID path, context must be an Activity, otherwise the cast
				// throws ClassCastException.
				val activity = context as Activity
				val mraidRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.t(
					activity,
					mraidMarkup,
					y_2.g,
					y_2.h,
					onClose,
					onAdReady,
					rendererConfig
				)
				mraidRef.element = mraidRenderer
				val result = mraidRenderer.d()
				// If d() returns something other than a d_2, webView stays null and the method
				// returns null.
				webView = result as? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2
			}
			var wrapperId: Number? = null
			// The view is stored in n1_2.a under its hashCode. The same number is passed to p_2
			// for the handle and for the cleanup, so hashCode 12345 yields the handle p_2(12345).
			if (webView != null) {
				val hashCode = webView.hashCode()
				n1_2.a.put(hashCode, webView)
				wrapperId = hashCode
			}
			val cleanup = p_2(
				wrapperId,
				mraidRef,
				staticWebViewRef,
				scopeRef,
				24
			)
			return if (wrapperId != null) {
				val intValue = wrapperId.toInt()
				val viewHandle = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2(intValue)
				com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2(viewHandle, cleanup)
			} else {
				null
			}
		}

		@JvmStatic
		fun getJsonArrayItem(name: String, list: List<Any?>): Any {
			// list[0] must be a JSONArray and list[1] a Long, or the casts throw
			// ClassCastException. An index at or past the array length fails in checkArrayIndex
			// before the Long is narrowed with toInt. For example, [["a","b"], 1L] returns "b".
			checkArrayIndex(name, list)
			val array = list[0] as JSONArray
			val index = list[1] as Long
			return array.get(index.toInt())
		}

		@JvmStatic
		fun getJsonArrayItemOrNull(name: String, list: List<Any?>): Any? {
			// Every failure becomes null, including the exception raised through
			// throwInvalidArgument, a bad cast and an error from JSONArray.get.
			return runCatching {
				checkArrayIndex(name, list)
				val array = list[0] as JSONArray
				val index = list[1] as Long
				array.get(index.toInt())
			}.getOrNull()
		}

		@JvmStatic
		fun throwIncorrectValueType(name: String, list: List<Any?>, expected: ValueType, value: Any): Nothing {
			// Int, Double and BigDecimal are all named "Number", JSONObject is named "Dict",
			// JSONArray is named "Array", and anything else goes by its class simple name. For
			// example, a String value produces "got String.".
			val actualType = if ((value is Int || value is Double) || value is BigDecimal) {
				"Number"
			} else {
				if (value is JSONObject) {
					"Dict"
				} else {
					if (value is JSONArray) {
						"Array"
					} else {
						value.javaClass.simpleName
					}
				}
			}
			val typeName = expected.typeName
			throwInvalidArgument(name, "Incorrect value type: expected $typeName, got $actualType.", list)
		}

		@JvmStatic
		fun updateActiveTime() {
			// On the first call lastActiveTimeMillis is seeded with the current time, so that call
			// adds only the few milliseconds between the two clock reads.
			if (lastActiveTimeMillis <= 0L) {
				lastActiveTimeMillis = System.currentTimeMillis()
			}
			val currentTimeMillis = System.currentTimeMillis()
			val delta = currentTimeMillis - lastActiveTimeMillis
			val record = UserRecord

			// Each step adds at most 4 hours of active time
			UserRecord.totalActiveTime = record.readActiveTime() + delta.coerceIn(0L, 4 * 60 * 60 * 1000L)
			// The clamp also turns a negative delta from a clock moved backwards into 0, and a
			// 5-hour gap adds only 4 hours. The resulting total is persisted under
			// new_user_active_time.
			record.putLong("new_user_active_time", UserRecord.totalActiveTime)

			// Moving the timestamp forward after the sum means the next call measures only the
			// time since this one.
			lastActiveTimeMillis = currentTimeMillis

			// Report milestone events by accumulated active time
			val twentyFiveMinutes = (25 * 60 * 1000L)
			// The active time bands are as follows. From 20 to under 25 minutes, two events are
			// sent. From 25 to under 30 minutes, day1_time_25min is sent. At 30 minutes and above,
			// day1_time_30min is sent. Below 20 minutes, nothing is sent. Every call inside a band
			// sends that band's events again, so calls at 22 and 23 minutes each track both
			// 20-minute events.
			val activeTime = record.readActiveTime()
			if (20 * 60 * 1000L <= activeTime && activeTime < twentyFiveMinutes) {
				EventTracker.track("activity_24h_duration_20min", AnalyticsSource.AppLifecycle)
				EventTracker.track("day1_time_20min", AnalyticsSource.AppLifecycle)
			} else {
				val thirtyMinutes = 30 * 60 * 1000L
				val currentActiveTime = record.readActiveTime()
				if (twentyFiveMinutes <= currentActiveTime && currentActiveTime < thirtyMinutes) {
					EventTracker.track("day1_time_25min", AnalyticsSource.AppLifecycle)
				} else if (record.readActiveTime() >= thirtyMinutes) {
					EventTracker.track("day1_time_30min", AnalyticsSource.AppLifecycle)
				}
			}
		}

		@JvmStatic
		fun formatIndexMessage(index: Int, size: Int, desc: String?): String {
			if (index < 0) {
				return String.format("%s (%s) must not be negative", desc, index)
			} else if (size < 0) {
				throw IllegalArgumentException(
					"negative size: ".plus(
						size
					)
				)
			} else {
				return String.format(
					"%s (%s) must not be greater than size (%s)",
					desc,
					index,
					size
				)
			}
		}

		@JvmStatic
		fun newProxy(type: Class<*>, handler: InvocationHandler?): Any? {
			// Returns null for a null handler. Otherwise type must be an interface visible from
			// SdkUtils's class loader, because Proxy.newProxyInstance requires both.
			return handler?.let { type.cast(Proxy.newProxyInstance(SdkUtils::class.java.classLoader, kotlin.collections.listOf(type).toTypedArray(), it)) }
		}

		@JvmStatic
		fun checkArgument(expression: Boolean) {
			if (!expression) {
				throw IllegalArgumentException()
			}
		}

		@JvmStatic
		fun checkElementIndex(index: Int, size: Int) {
			// Valid element indices run from 0 to size - 1, so index 5 with size 5 fails with
			// "index (5) must be less than size (5)". A negative index is reported before size is
			// checked. A negative size with a non-negative index throws IllegalArgumentException
			// rather than IndexOutOfBoundsException.
			if (index >= 0 && index < size) {
				return
			} else {
				val message: String
				if (index < 0) {
					message = String.format(
						"%s (%s) must not be negative",
						"index",
						index
					)
				} else if (size < 0) {
					throw IllegalArgumentException(
						"negative size: ".plus(
							size
						)
					)
				} else {
					message = String.format(
						"%s (%s) must be less than size (%s)",
						"index",
						index,
						size
					)
				}
				throw IndexOutOfBoundsException(message)
			}
		}

		@JvmStatic
		@Throws(IOException::class)
		fun isWavFile(input: ExtractorSource): Boolean {
			// The scratch holds one chunk header. After the id test, peekFully loads the next four
			// bytes into the start of the scratch, and setPosition(0) makes readInt read exactly
			// those bytes.
			val scratch = ByteArrayReader(8)
			val chunkId = WavChunk.peek(input, scratch).id
			// "RIFF" or "RF64"
			if (chunkId != 1380533830 && chunkId != 1380333108) {
				return false
			}
			input.peekFully(scratch.data, 0, 4, false)
			scratch.setPosition(0)
			// "WAVE"
			if (scratch.readInt() != 1463899717) {
				WavLog.onUnsupportedForm()
				return false
			}
			return true
		}

		@JvmStatic
		fun checkArrayIndex(name: String, list: List<Any?>) {
			val array = list[0] as JSONArray
			val length = array.length()
			val index = list[1] as Long
			// An index at or above the array length, for example 3 for a three-element array, is
			// reported through throwInvalidArgument with both numbers in the message.
			if (index >= length) {
				throwInvalidArgument(name, "Requested index (" + index + ") out of bounds array size (" + length + ").", list)
			}
		}

		@JvmStatic
		fun checkNotNull(reference: Any?, message: String) {
			if (reference == null) {
				throw NullPointerException(message)
			}
		}

		@JvmStatic
		fun checkPositionIndex(index: Int, size: Int) {
			// Position indices may equal size, unlike element indices. Index 5 with size 5 passes,
			// while 6 fails with a message from formatIndexMessage.
			if (index < 0 || index > size) {
				throw IndexOutOfBoundsException(formatIndexMessage(index, size, "index"))
			}
		}

		@JvmStatic
		fun checkPositionIndexes(start: Int, end: Int, size: Int) {
			// The start index is diagnosed first, then the end index, then their order. So (3, 2,
			// 5) gives "end index (2) must not be less than start index (3)", and (-1, 9, 5)
			// reports only the negative start. A negative size reaches formatIndexMessage and
			// throws IllegalArgumentException there.
			if (start < 0 || end < start || end > size) {
				val message: String = if (start < 0 || start > size) {
					formatIndexMessage(
						start,
						size,
						"start index"
					)
				} else if (end < 0 || end > size) {
					formatIndexMessage(
						end,
						size,
						"end index"
					)
				} else {
					String.format(
						"end index (%s) must not be less than start index (%s)",
						end,
						start
					)
				}
				throw IndexOutOfBoundsException(message)
			}
		}

		@JvmStatic
		fun checkState(message: String, expression: Boolean) {
			if (!expression) {
				throw IllegalStateException(message)
			}
		}

		@JvmStatic
		fun newPublisherAdLoader(
			scope: CoroutineScope,
			timeout: Long,
			adUnitId: String,
			recreateXenossAdLoader: Function1<*, *>
		): com.moloco.sdk.internal.publisher.f_2 {
			// The DAO comes from the MolocoDb held in com.moloco.sdk.internal.db.h.a, and the
			// casts throw if either holder contains another type. The loader receives the caller's
			// scope, timeout, ad unit and callback, plus the value from d_2.a and a one-element
			// list holding a new u.
			val adCapDao = (com.moloco.sdk.internal.db.h.a.value as MolocoDb).r()
			val adCap = p_2(
				adUnitId,
				adCapDao
			)
			val value = com.moloco.sdk.internal.ortb.d_2.a.value as com.moloco.sdk.internal.ortb.b_2
			val list = listOf(u())
			return com.moloco.sdk.internal.publisher.f_2(
				scope,
				timeout,
				adUnitId,
				adCap,
				recreateXenossAdLoader,
				value,
				list
			)
		}

		@JvmStatic
		fun deleteRecursively(system: FileSystem, path: Path) {
			// Deletes the contents of path depth-first, emptying each subdirectory before deleting
			// it. The path itself is not deleted, and a missing path returns quietly. An
			// IOException on one child does not stop the loop. The first such exception is
			// rethrown after all children have been tried, and later ones are dropped.
			var firstException: IOException? = null
			val list = try {
				system.list(path)
			} catch (e: FileNotFoundException) {
				return
			}
			for (child in list) {
				try {
					if (system.metadata(child).isDirectory) {
						deleteRecursively(system, child)
					}
					system.delete(child)
				} catch (e: IOException) {
					if (firstException == null) {
						firstException = e
					}
				}
			}
			if (firstException != null) {
				throw firstException
			}
		}

		@JvmStatic
		fun getDeviceId(): String {
			// Throws if the value of dirPath is null or is not a String.
			return DeviceIdHolder.dirPath.value as String
		}

	}

	/**
	 * The six callbacks shown are all empty, so a subclass reacts only to the ones it overrides.
	 */
	override fun onStarted() {}

	override fun onCompleted() {}

	override fun onCancelled() {}

	override fun onCountChanged(count: Int) {}

	override fun onEnabledChanged(enabled: Boolean) {}

	override fun onRangeChanged(start: Int, end: Int, total: Int) {}

}
