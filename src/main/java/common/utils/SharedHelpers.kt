/*
 * Gathers unrelated helpers behind one class that implements many library interfaces, where the
 * int kind, fixed by whichever constructor ran, changes behaviour only in construct. The companion
 * holds stateless helpers: JSON readers for a one-dt record, tracker URL lists and error-code
 * tables, an event-name validator backed by a shared collection of names that already passed, list
 * merging and an MD5 hex checksum. encode picks a BarcodeWriter by format ordinal and hands the
 * whole call to it. encodeMessage writes a run of characters into a ColorEntry as a
 * length-prefixed block of position-scrambled codewords. Several interface members return null or
 * a no-op logger, or throw UnsupportedOperationException.
 */
package common.utils

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import barcode.FormatIndex
import com.facebook.internal.FacebookRequestErrorClassification
import com.facebook.internal.f1_2
import com.facebook.r_2
import com.google.android.gms.common.internal.zas
import com.google.android.gms.internal.common.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c0_2
import datamatrix.ColorEntry
import datamatrix.ModeEncoder
import diagnostics.DebugLog
import encoding.BarcodeWriter
import errors.ErrorCode
import events.BundleHandler
import grid.GridWriter
import app.util.CommonUtils
import hex.HexFormatter
import labels.FormatLabels
import linear.LinearWriter
import linear.ModeWriter
import linear.VariantWriter
import org.slf4j.Logger as LogSink
import org.slf4j.helpers.NOPLogger
import matrix.BitGrid
import extractor.ExtractorOutput as OutputSink
import media.SeekInfo
import extractor.TrackOutput as TrackSink
import misc.MiscCodec
import multi.MultiCodec
import onedt.OneDtResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.ILoggerFactory
import playback.Playhead
import reporting.ErrorReporter
import shared.SharedCodec
import templates.StorageHolder
import support.Capability
import templates.Template
import mk.TemplateErrorListener
import templating.TemplateSource
import tracking.Tracker
import tracking.TrackerSet
import ui.ViewConstants
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.Locale

open class SharedHelpers : ILoggerFactory, zas, ObjectConstructor<Any>, ModeEncoder, Continuation<Any?, Any?>, zze,
    BundleHandler, com.google.android.gms.internal.stats.zze, kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, TemplateSource, OutputSink,
    Capability, BarcodeWriter {

    /**
     * Set once by whichever constructor runs; the two non-int constructors fix it at 25 and 20,
     * and construct() checks it for 9.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Neither argument is kept; the instance only records kind 25.
     */
    constructor(templateContainer: StorageHolder, internalLogger: TemplateErrorListener) {
        kind = 25
    }

    constructor(context: Context) {
        kind = 20
        val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager?
    }

    companion object {

        /**
         * Copies first's items, then second's, into a fresh list; a null list adds nothing, so
         * merge(null, null) gives an empty list and neither input is changed.
         */
        @JvmStatic
        fun merge(
            first: List<Any?>?,
            second: List<Any?>?
        ): ArrayList<Any?> {
            val result = ArrayList<Any?>()
            first?.let { result.addAll(it) }
            second?.let { result.addAll(it) }
            return result
        }

        /**
         * Maps each b0_2 stored under key to its b property, keeping list order; a key absent from
         * the map gives an empty list.
         */
        @JvmStatic
        fun collectValues(
            map: LinkedHashMap<c0_2, List<b0_2>>,
            key: c0_2
        ): List<Any?> {
            return map[key]?.map { ab ->
                ab.b
            } ?: emptyList()
        }

        /**
         * Accepts only a JSON object whose "data" object has a propertyName equal to onedtid,
         * ignoring case. It then returns that object's refreshTime (-1 when absent) and
         * propertyValue (empty when absent), e.g.
         * {"data":{"propertyName":"OneDtId","propertyValue":"abc"}} gives (-1, "abc"). Every other
         * path, including null, empty or malformed input, returns (-1, ""), and only a thrown
         * parse exception is reported as ONE_DT_PARSE_ERROR.
         */
        @JvmStatic
        fun parseOneDt(data: String?): OneDtResult {
            if (TextUtils.isEmpty(data)) {
                DebugLog.warn("%s : empty one dt", "OneDTParser")
                return OneDtResult(-1L, "")
            }
            try {
                val dataObject = JSONObject(data).optJSONObject("data")
                if (dataObject != null && "onedtid".equals(dataObject.optString("propertyName", ""), ignoreCase = true)) {
                    val value = dataObject.optString("propertyValue", "")
                    val refreshTime = dataObject.optLong("refreshTime", -1L)
                    return OneDtResult(refreshTime, value)
                }
            } catch (e: Exception) {
                ErrorReporter.report(ErrorCode.ONE_DT_PARSE_ERROR, e)
                DebugLog.warn("%s : failed parse one dt", "OneDTParser")
            }
            return OneDtResult(-1L, "")
        }

        /**
         * Only the view's display metrics reach the result: they are passed with the constant 10
         * to b_2.H, and its value is returned unchanged.
         */
        @JvmStatic
        fun dpToPx(view: View): Float {
            val defaultValue = ViewConstants.DEFAULT
            val displayMetrics: DisplayMetrics = view.resources.displayMetrics
            return com.facebook.applinks.b_2.H(10, displayMetrics)
        }

        /**
         * Throws r_2 for null, empty or over-40-character names, so lengths 1 to 40 pass the first
         * check. A name not yet known must start with a letter, digit or underscore and continue
         * with letters, digits, underscores, spaces or hyphens, e.g. "level_up 2" passes, while "
         * start" and "-x" fail. A passing name is added so later calls skip the regex.
         */
        @JvmStatic
        fun validateEventName(eventName: String?) {
            if (eventName == null || eventName.length == 0 || eventName.length > 40) {
                val shownName = eventName ?: "<None Provided>"
                throw r_2(
                    String.format(
                        Locale.ROOT,
                        "Identifier '%s' must be less than %d characters",
                        shownName,
                        40
                    )
                )
            }
            // Names that already passed the check are cached
            val validatedNames = com.facebook.appevents.e.h
            // The lookup and the later add take the lock separately, so two threads can both
            // validate the same new name before either adds it.
            val isKnown = synchronized(validatedNames) {
                validatedNames.contains(eventName)
            }
            if (!isKnown) {
                if (!Regex("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matches(eventName)) {
                    throw r_2(
                        String.format(
                            "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                            eventName
                        )
                    )
                }
                synchronized(validatedNames) {
                    validatedNames.add(eventName)
                }
            }
        }

        /**
         * Parses a JSON array of tracker URLs into a [TrackerSet]. The order of the input
         * array is kept.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseTrackers(trackersArray: String?, vendorKey: String?): TrackerSet? {
            // return null if input is null
            if (trackersArray == null) {
                return null
            }
            val referenceData = TrackerSet()
            // Malformed JSON throws JSONException out of this method, so no partial TrackerSet is
            // returned.
            val jsonArray = JSONArray(trackersArray)

            // A parsed set starts inactive, and this method does not set it active.
            referenceData.active = false
            if (jsonArray.toString() == null || "" == jsonArray.toString()) {
                // do nothing
            } else {
                // Slot i gets a Tracker for array element i, so an input of "[]" yields an empty
                // trackers array rather than null; non-string elements are stored in their string
                // form through optString.
                val trackingEvents = arrayOfNulls<Tracker>(
                    jsonArray.length()
                )
                // Every tracker shares the same vendorKey and starts at Playhead.INITIAL.
                val playHead = Playhead.INITIAL
                for (i in 0 until jsonArray.length()) {
                    val es = Tracker()
                    es.url = jsonArray.optString(i)
                    es.vendorKey = vendorKey
                    es.playHead = playHead
                    trackingEvents[i] = es
                }
                referenceData.trackers = trackingEvents
            }

            return referenceData
        }

        /**
         * Codes 2, 4, 9, 17 and 341 go in the second constructor argument and 102, 190 and 412 in
         * the third, each mapped to a null subcode set, the same shape parseErrorCodes gives for
         * items without subcodes.
         */
        @JvmStatic
        fun createDefaultClassification(): FacebookRequestErrorClassification {
            val primaryCodes = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val secondaryCodes = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )
            return FacebookRequestErrorClassification(null, primaryCodes, secondaryCodes, null, null, null)
        }

        /**
         * Reads "items" into a code-to-subcodes map. It returns null when items is missing or
         * empty, but returns an empty map when every item is skipped. Items that are not objects,
         * or whose code is 0 or missing, are skipped, and a repeated code keeps the last item's
         * entry. Example: [{"code":190,"subcodes":[458,0]},{"code":0}] gives {190=[458]}.
         */
        @JvmStatic
        fun parseErrorCodes(json: JSONObject): HashMap<Int, Set<Int>?>? {
            val items = json.optJSONArray("items")
            if (items != null && items.length() != 0) {
                val codes = HashMap<Int, Set<Int>?>()
                val length = items.length()
                for (i in 0 until length) {
                    val item = items.optJSONObject(i) ?: continue
                    val code = item.optInt("code")
                    if (code == 0) {
                        continue
                    }
                    val subcodesArray = item.optJSONArray("subcodes")
                    var subcodes: HashSet<Int>? = null
                    // A missing or empty subcodes array stores null; an array holding only zeros
                    // stores an empty set instead.
                    if (subcodesArray != null && subcodesArray.length() > 0) {
                        subcodes = HashSet()
                        val subcodeCount = subcodesArray.length()
                        for (j in 0 until subcodeCount) {
                            val subcode = subcodesArray.optInt(j)
                            if (subcode != 0) {
                                subcodes.add(subcode)
                            }
                        }
                    }
                    codes[code] = subcodes
                }
                return codes
            }
            return null
        }

        /**
         * Hashes the UTF-8 bytes of input with MD5 and returns HexFormatter's rendering of the
         * 16-byte digest. On failure it passes the error to f1_2.I and returns the marker "0" when
         * MD5 is unavailable or "1" when the charset is unsupported, rather than throwing.
         */
        @JvmStatic
        fun md5Checksum(input: String): String {
            return try {
                val digest = MessageDigest.getInstance("MD5")
                val bytes = input.toByteArray(Charset.forName("UTF-8"))
                digest.update(bytes, 0, bytes.size)
                HexFormatter.toHex(digest.digest())
            } catch (e: NoSuchAlgorithmException) {
                f1_2.I("Failed to generate checksum: ", e)
                "0"
            } catch (e: UnsupportedEncodingException) {
                f1_2.I("Failed to generate checksum: ", e)
                "1"
            }
        }
    }

    /**
     * Every name gets the same slf4j no-op logger, so nothing logged through this factory is
     * written.
     */
    override fun getLogger(name: String?): LogSink {
        return NOPLogger.NOP_LOGGER
    }

    /**
     * Kind 9 yields an empty ArrayDeque; every other kind, including 20 and 25, yields an empty
     * insertion-ordered LinkedHashMap.
     */
    override fun construct(): Any {
        return when (kind) {
            9 -> ArrayDeque<Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * This object cannot serve as an extractor output: seek info, endTracks and track all throw
     * UnsupportedOperationException.
     */
    override fun onSeekInfo(seekInfo: SeekInfo) {
        throw UnsupportedOperationException()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Delegates the whole call to a new writer chosen by FormatIndex.ordinalOf, e.g. ordinal 10
     * gives GridWriter and ordinal 14 gives MultiCodec(27), passing the format and hints through
     * unchanged. Ordinals 9, 12, 13 and any other unlisted value throw IllegalArgumentException,
     * with the format named by FormatLabels.
     */
    override fun encode(
        str: String,
        barcodeFormat: Int,
        map: EnumMap<*, *>,
    ): BitGrid {
        val write: BarcodeWriter
        when (FormatIndex.ordinalOf(barcodeFormat)) {
            0 -> write = SharedCodec(28)
            1 -> write = LinearWriter()
            2 -> write = ModeWriter(2)
            3 -> write = ModeWriter(3)
            4 -> write = ModeWriter(1)
            5 -> write = MiscCodec(3)
            6 -> write = VariantWriter(1)
            7 -> write = VariantWriter(0)
            8 -> write = ModeWriter(0)
            10 -> write = GridWriter()
            11 -> write = SharedCodec(17)
            14 -> write = MultiCodec(27)
            15 -> write = VariantWriter(2)
            else -> throw IllegalArgumentException("No encoder available for format " + FormatLabels.nameOf(barcodeFormat))
        }
        return write.encode(str, barcodeFormat, map)
    }

    /**
     * Always returns null, so no template id resolves through this source.
     */
    override fun get(templateId: String): Template? {
        return null
    }

    override fun handle(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * Copies characters from c's position until the message ends or CommonUtils.findBreakIndex
     * stops returning 5 for the new position. In the second case newEncoding is set to 0 before
     * the block is written.
     */
    override fun encodeMessage(c: ColorEntry) {
        val msgBuf = StringBuilder()
        // Index 0 reserves the length byte; the 0 stays there unless the length has to be written.
        msgBuf.append(0.toChar())
        while (c.hasMoreCharacters()) {
            val ch = c.currentChar()
            msgBuf.append(ch)
            c.pos++
            if (CommonUtils.findBreakIndex(c.pos, 5, c.message) != 5) {
                c.newEncoding = 0
                break
            }
        }
        // len excludes the placeholder. idx counts the existing codewords plus this block with one
        // prefix byte and sizes the symbol, e.g. 10 characters after 4 codewords gives idx 15.
        val len: Int = msgBuf.length - 1
        val idx: Int = len + c.codewords.length + 1
        c.updateSymbolInfo(idx)
        // True when the chosen symbol still has data capacity beyond idx codewords.
        val addEdge: Boolean = c.symbolInfo.dataCapacity - idx > 0
        // The length prefix is written in one or two bytes
        if (c.hasMoreCharacters() || addEdge) {
            // Lengths up to 249 fit the placeholder. Lengths from 250 to 1555 take two bytes,
            // len/250 + 249 then len%250, e.g. 300 gives 250, 50 and 1555 gives 255, 5. Longer
            // blocks throw.
            if (len <= 249) {
                msgBuf.setCharAt(0, len.toChar())
            } else if (len <= 1555) {
                msgBuf.setCharAt(0, (len / 250 + 249).toChar())
                msgBuf.insert(1, (len % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: " + len)
            }
        }
        // Each byte is scrambled by the position of the codeword it is written to
        var i = 0
        // The length is read after any two-byte insert, so both prefix bytes are scrambled too.
        val e: Int = msgBuf.length
        while (i < e) {
            var ch = msgBuf[i].toInt()
            // Adds (149 × position) mod 255 + 1, where position is codewords.length + 1, read
            // again for each byte. Example: with 3 codewords, 149 × 4 = 596, 596 mod 255 = 86,
            // plus 1 gives 87, so byte 200 becomes 287 and then 31 after the wrap below.
            var test = (ch + (149 * (c.codewords.length + 1) % 255) + 1).toChar()
            ch = test.code
            // For input bytes of 0 to 255 the sum is at most 510, so one subtraction of 256 keeps
            // the codeword within 0 to 255.
            if (ch > 255) {
                ch -= 256
            }
            test = ch.toChar()
            c.writeCodeword(test)
            i++
        }
    }

    /**
     * True only for instances of SpecializedVariant or its subclasses; open so a subclass can
     * answer differently.
     */
    open fun isSpecialized(): Boolean {
        return this is SpecializedVariant
    }

    /**
     * Builds the default classification on the first call and stores it in
     * FacebookRequestErrorClassification.e. Later calls return that stored instance, and the lock
     * is taken on this SharedHelpers object.
     */
    @Synchronized
    fun getDefaultClassification(): FacebookRequestErrorClassification {
        if (FacebookRequestErrorClassification.e == null) {
            FacebookRequestErrorClassification.e = createDefaultClassification()
        }
        return FacebookRequestErrorClassification.e as FacebookRequestErrorClassification
    }

    /**
     * Ignores center and interpolation and adds a straight lineTo(length, 0); open so a subclass
     * can shape the edge.
     */
    open fun appendEdge(length: Float, center: Float, interpolation: Float, path: PathBuilder) {
        path.lineTo(length, 0.0f)
    }

    /**
     * Returns null for both successful and failed tasks, so a failure does not pass through this
     * continuation.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            task.exception
        }
        return null
    }

    override fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }
}
