/*
 * Bundles several unrelated callback and factory interfaces into one class whose integer variant,
 * fixed at construction, picks the branch taken in readJson, fromBundle, create and
 * getExtractorConstructor. readJson turns crash-report JSON objects into BuildInfo, FileContents,
 * TemplateEntry results, ThreadInfo and MemorySegment. It tracks which fields arrived through null
 * checks and bit flags and names the missing ones in an IllegalStateException. ThreadInfo frames
 * are read by a second instance built with variant 9. fromBundle rebuilds track, ad and text-cue
 * objects from Bundle keys and substitutes defaults for absent ones. A variant that matches no
 * case falls to that when's else branch, so the variant has to suit the method a caller relies on.
 */
package app.parser

import ads.AdGroupState
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.Base64
import android.util.JsonReader
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import mk.TemplateErrorListener
import collect.TrackSelectionArray
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.inmobi.media.v0_2
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import db.BundleListUtil
import db.ListenerEvent
import extractor.MediaExtractor
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import json.ReportJson
import lifecycle.Releasable
import media.BundleFactory
import media.BundleSerializable
import media.VideoSizeInfo
import report.BuildInfo
import report.EncodedText
import report.FileContents
import report.MemorySegment
import report.RolloutAssignment
import report.TemplateEntry
import report.ThreadInfo
import source.FlowCollectEffect
import source.ResourceHolder
import source.TrackGroupArray2
import text.TextCue
import com.google.android.datatransport.Transformer

// Implements several callbacks in one class; [variant] selects the behaviour of the methods that switch on it
class MultiTypeHandler(val variant: Int) :
    ListenerEvent,
    TemplateErrorListener,
    OnSuccessListener<Any?>,
    BundleFactory<BundleSerializable>,
    Transformer<Any?, Any?>,
    ActivityResultCallback<Any?>,
    Releasable,
    ComponentFactory<Any>,
    OnApplyWindowInsetsListener {

    /**
     * Only variant reaches the primary constructor; source and error are accepted but not stored,
     * so they affect no method.
     */
    constructor(source: ErrorSource, error: Exception, variant: Int) : this(variant)

    override fun onActivityResult(result: Any?) {
        // The cast lets a null result through but throws ClassCastException for any other type
        // before LoginButton.A is read.
        val parameters = result as com.facebook.l?
        val i = LoginButton.A
    }

    /**
     * Casts the report to EncodedText, turns it into a JSON string with ReportJson.ENCODER and
     * returns that string's bytes; input of another type throws ClassCastException at the cast.
     */
    override fun apply(report: Any?): Any? {
        val encodedText = report as EncodedText?
        val json = ReportJson.ENCODER.encode(encodedText)
        // UTF-8 is named explicitly so the bytes do not depend on the platform's default charset.
        return json.toByteArray(Charset.forName("UTF-8"))
    }

    override fun onError(error: Exception) {
    }

    /**
     * Throws if holder is null or not a ResourceHolder; otherwise releases the holder's resource
     * and does nothing else.
     */
    fun releaseResource(holder: Any?) {
        (holder as ResourceHolder).resource.release()
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Classes are looked up by name at run time, so a missing class surfaces as
     * ClassNotFoundException, and a class that is not a MediaExtractor surfaces as
     * ClassCastException from asSubclass. Variant 27 yields the FLAC extractor's int-argument
     * constructor or null; every other variant yields the MIDI extractor's no-argument
     * constructor.
     */
    fun getExtractorConstructor(): Constructor<*>? = when (variant) {
        // isAvailable is static, hence invoke(null); comparing against Boolean.TRUE means that a
        // false or a null result both lead to null rather than a constructor.
        27 ->
        if (java.lang.Boolean.TRUE == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                .getMethod("isAvailable")
                .invoke(null)
        ) {
            Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                .asSubclass(MediaExtractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            // Callers must handle null: it means the FLAC library class loaded but isAvailable did
            // not return true.
            null
        }

        else -> {
            // This path has no availability check, so any failure to find the class or its
            // no-argument constructor propagates as an exception.
            Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                .asSubclass(MediaExtractor::class.java)
                .getConstructor()
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        kotlin.math.abs(insets.getInsets(1).let { sw -> sw.top.toInt() - sw.bottom.toInt() })
        kotlin.math.abs(insets.getInsets(2).let { sh -> sh.top.toInt() - sh.bottom.toInt() })
        // The insets are returned exactly as received, so this listener never consumes them or
        // changes what child views get.
        return insets
    }

    override fun onSuccess(info: Any?) {
        // Throws ClassCastException if info is not an AppSetIdInfo; a null info is passed on to
        // v0_2.a.
        v0_2.a(info as AppSetIdInfo?)
    }

    // Reads one JSON object of the kind chosen by the variant
    @Throws(IOException::class)
    fun readJson(reader: JsonReader): Any? {
        // Variants 4 to 8 parse one object in place, and any other variant hands the reader to
        // ReportJson.readFrame. In each parsed object, keys may come in any order, unknown keys
        // are skipped and a repeated key overwrites the earlier value.
        when (variant) {
            // Variant 4 builds a BuildInfo and requires all three string fields.
            4 -> {
                reader.beginObject()
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "arch" -> arch = reader.nextString() ?: throw NullPointerException("Null arch")
                        "libraryName" -> libraryName = reader.nextString() ?: throw NullPointerException("Null libraryName")
                        "buildId" -> buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                        else -> reader.skipValue()
                    }
                }
                // The closing brace is consumed before validating, so a successful return leaves
                // the reader just past this object.
                reader.endObject()
                if (arch != null && libraryName != null && buildId != null) {
                    return BuildInfo(arch, libraryName, buildId)
                }
                // Every missing name is appended with a leading space; for {"arch":"x86"} the
                // message is "Missing required properties: libraryName buildId".
                StringBuilder().let { builder ->
                    if (arch == null) builder.append(" arch")
                    if (libraryName == null) builder.append(" libraryName")
                    if (buildId == null) builder.append(" buildId")
                    throw IllegalStateException("Missing required properties:$builder")
                }
            }

            // Variant 5 yields FileContents; contents arrive Base64-encoded and are kept as the
            // decoded bytes.
            5 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                        "contents" -> contents = Base64.decode(reader.nextString(), 2) ?: throw NullPointerException("Null contents")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Both fields are required; an object holding only a filename fails with a message
                // ending in " contents".
                if (filename != null && contents != null) {
                    return FileContents(filename, contents)
                }
                StringBuilder().let { builder ->
                    if (filename == null) builder.append(" filename")
                    if (contents == null) builder.append(" contents")
                    throw IllegalStateException("Missing required properties:$builder")
                }
            }

            // Variant 6 fills a TemplateEntry field by field and returns entry.build(); this
            // branch itself checks only the nested rolloutVariant object.
            6 -> {
                val entry = TemplateEntry()
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "parameterKey" -> entry.parameterKey =
                            reader.nextString() ?: throw NullPointerException("Null parameterKey")

                        "parameterValue" -> entry.parameterValue =
                            reader.nextString() ?: throw NullPointerException("Null parameterValue")

                        "templateVersion" -> {
                            entry.templateVersion = reader.nextLong()
                            // Bit 1 of presentFlags records that templateVersion was read, so a
                            // version of 0 can be told apart from one that was never sent.
                            entry.presentFlags = (entry.presentFlags.toInt() or 1).toByte()
                        }

                        "rolloutVariant" -> {
                            // rolloutVariant is a nested object parsed with the same skip-unknown
                            // loop and validated as soon as it closes, so a bad nested object
                            // throws before any later top-level key is read.
                            reader.beginObject()
                            var rolloutId: String? = null
                            var variantId: String? = null
                            while (reader.hasNext()) {
                                val name2 = reader.nextName()
                                when (name2) {
                                    "rolloutId" -> rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                                    "variantId" -> variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            // Both ids are needed; with only rolloutId present the message is
                            // "Missing required properties: variantId".
                            if (rolloutId != null && variantId != null) {
                                entry.rolloutVariant = RolloutAssignment(rolloutId, variantId)
                            } else {
                                val builder = StringBuilder()
                                if (rolloutId == null) builder.append(" rolloutId")
                                if (variantId == null) builder.append(" variantId")
                                throw IllegalStateException(
                                    "Missing required properties:$builder"
                                )
                            }
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return entry.build()
            }

            // Variant 7 yields ThreadInfo; bit 1 of flags records whether importance was read,
            // because its default of 0 is also a valid value.
            7 -> {
                reader.beginObject()
                var threadName: String? = null
                var importance = 0
                var flags = 0
                var frames: List<*>? = null
                // Elements of the frames array are read by a fresh MultiTypeHandler(9), whose
                // readJson falls to the else branch and delegates each one to
                // ReportJson.readFrame.
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "name" -> threadName = reader.nextString() ?: throw NullPointerException("Null name")
                        "importance" -> {
                            importance = reader.nextInt()
                            flags = flags or 1
                        }
                        "frames" -> frames = ReportJson.readArray(reader, MultiTypeHandler(9)::readJson) ?: throw NullPointerException("Null frames")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Only bit 1 is ever set here, so flags == 1 means importance was present; an
                // object with name and frames but no importance fails with "Missing required
                // properties: importance".
                if (flags == 1 && threadName != null && frames != null) {
                    return ThreadInfo(importance, threadName, frames)
                }
                StringBuilder().let { builder ->
                    if (threadName == null) builder.append(" name")
                    if ((flags and 1) == 0) builder.append(" importance")
                    if (frames == null) builder.append(" frames")
                    throw IllegalStateException("Missing required properties:$builder")
                }
            }

            // Variant 8 yields MemorySegment; bits 1 and 2 of flags record baseAddress and size,
            // since 0 is a legitimate value for both.
            8 -> {
                reader.beginObject()
                var segmentName: String? = null
                var uuid: String? = null
                var flags = 0
                var baseAddress: Long = 0
                var size: Long = 0
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "baseAddress" -> {
                            baseAddress = reader.nextLong()
                            flags = flags or 1
                        }
                        "size" -> {
                            size = reader.nextLong()
                            flags = flags or 2
                        }
                        "name" -> segmentName = reader.nextString() ?: throw NullPointerException("Null name")
                        "uuid" -> {
                            // uuid is optional: it is Base64-decoded and turned into text with
                            // EncodedText.CHARSET, and it stays null when the key is absent.
                            val string = reader.nextString()
                            val decode = Base64.decode(string, 2)
                            uuid = String(decode, EncodedText.CHARSET)
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // flags == 3 means both bits are set; if only baseAddress was read, flags is 1 and
                // the message includes " size".
                if (flags == 3 && segmentName != null) {
                    return MemorySegment(segmentName, uuid, baseAddress, size)
                }
                StringBuilder().let { builder ->
                    if ((flags and 1) == 0) builder.append(" baseAddress")
                    if ((flags and 2) == 0) builder.append(" size")
                    if (segmentName == null) builder.append(" name")
                    throw IllegalStateException("Missing required properties:$builder")
                }
            }

            else -> return ReportJson.readFrame(reader)
        }
    }

    override fun fromBundle(bundle: Bundle): BundleSerializable {
        // Rebuilds a BundleSerializable from the keys each target class defines; absent keys fall
        // back to defaults instead of failing, and variants other than 13, 14, 18 and 19 build a
        // TextCue.
        when (variant) {
            13 -> {
                val parcelableArrayList =
                    bundle.getParcelableArrayList<Bundle>(TrackGroupArray2.KEY_ITEMS)
                // A missing item list becomes TrackSelectionArray.EMPTY; otherwise each nested
                // Bundle is converted through VideoSizeInfo.CREATOR.
                val items =
                    if (parcelableArrayList == null) TrackSelectionArray.EMPTY else BundleListUtil.fromBundleList(
                        VideoSizeInfo.CREATOR,
                        parcelableArrayList
                    )
                // The two-argument getString returns the default both when the key is missing and
                // when it maps to null, so string is never null.
                val string = bundle.getString(TrackGroupArray2.KEY_ID, "")
                return TrackGroupArray2(string, items.toTypedArray<VideoSizeInfo?>())
            }

            14 -> {
                val parcelableArrayList2 =
                    bundle.getParcelableArrayList<Bundle>(FlowCollectEffect.KEY_GROUPS)
                // Without the groups key, the no-argument FlowCollectEffect constructor is used
                // instead of an empty array.
                return if (parcelableArrayList2 == null) FlowCollectEffect()
                else {
                    val groups = BundleListUtil.fromBundleList(
                        TrackGroupArray2.CREATOR,
                        parcelableArrayList2
                    )
                    FlowCollectEffect(groups.toTypedArray<TrackGroupArray2?>())
                }
            }

            18 -> {
                val parcelableArrayList3 =
                    bundle.getParcelableArrayList<Bundle>(AdPlaybackState.k)
                // The array is sized to the stored list, or has zero length when the list is
                // absent, and is filled index by index so the group order is kept.
                val map =
                    if (parcelableArrayList3 == null) arrayOfNulls<AdGroupState>(0) else arrayOfNulls<AdGroupState>(
                        parcelableArrayList3.size
                    )
                if (parcelableArrayList3 != null) {
                    for (i in 0 until parcelableArrayList3.size) {
                        // The cast throws ClassCastException if CREATOR returns anything other
                        // than an AdGroupState.
                        map[i] = AdGroupState.CREATOR.fromBundle(parcelableArrayList3[i]) as AdGroupState
                    }
                }
                val long =
                    bundle.getLong(AdPlaybackState.l, 0)
                // Absent keys give 0 for the first long and for the int, and -9223372036854775807L
                // for the second long; null is passed as the first constructor argument.
                val long2 =
                    bundle.getLong(AdPlaybackState.m, -9223372036854775807L)
                val int = bundle.getInt(AdPlaybackState.n, 0)
                return AdPlaybackState(null, map, long, long2, int)
            }

            19 -> {
                // Each field is read directly: Bundle returns 0 or false for absent primitives,
                // and the int array, Uri list and long array fall back to empty ones, so the
                // constructor never gets null for them.
                return AdGroupState(
                    bundle.getLong(AdGroupState.KEY_TIME_US),
                    bundle.getInt(AdGroupState.KEY_COUNT),
                    bundle.getInt(AdGroupState.KEY_ORIGINAL_COUNT),
                    bundle.getIntArray(AdGroupState.KEY_STATES) ?: IntArray(
                        0
                    ),
                    (bundle.getParcelableArrayList<Uri>(AdGroupState.KEY_URIS) ?: listOf<Uri>()).toTypedArray(),
                    bundle.getLongArray(AdGroupState.KEY_DURATIONS_US) ?: LongArray(
                        0
                    ),
                    bundle.getLong(AdGroupState.KEY_CONTENT_RESUME_OFFSET_US),
                    bundle.getBoolean(AdGroupState.KEY_IS_SERVER_SIDE_INSERTED)
                )
            }

            else -> {
                // This branch uses -3.4028235E38f, the negative of Float.MAX_VALUE, for absent
                // float fields and Int.MIN_VALUE for absent int fields; text, alignments and
                // bitmap may be null.
                val string2 = bundle.getCharSequence(TextCue.KEY_TEXT)
                val alignment =
                    bundle.getSerializable(TextCue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                val alignment2 =
                    bundle.getSerializable(TextCue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                val bitmap: Bitmap? = bundle.getParcelable(TextCue.KEY_BITMAP)
                // Line and line type are read only when both keys exist; with KEY_LINE present but
                // KEY_LINE_TYPE missing, both take their defaults and the stored line is ignored.
                val float: Float =
                    if (bundle.containsKey(TextCue.KEY_LINE) && bundle.containsKey(TextCue.KEY_LINE_TYPE)) bundle.getFloat(
                        TextCue.KEY_LINE
                    ) else -3.4028235E38f
                val int2 =
                    if (bundle.containsKey(TextCue.KEY_LINE) && bundle.containsKey(TextCue.KEY_LINE_TYPE)) bundle.getInt(
                        TextCue.KEY_LINE_TYPE
                    ) else Int.MIN_VALUE
                val int3 =
                    if (bundle.containsKey(TextCue.KEY_LINE_ANCHOR)) bundle.getInt(TextCue.KEY_LINE_ANCHOR) else Int.MIN_VALUE
                val float2 =
                    if (bundle.containsKey(TextCue.KEY_POSITION)) bundle.getFloat(TextCue.KEY_POSITION) else -3.4028235E38f
                val int4 =
                    if (bundle.containsKey(TextCue.KEY_POSITION_ANCHOR)) bundle.getInt(TextCue.KEY_POSITION_ANCHOR) else Int.MIN_VALUE
                // Text size and its type follow the same pairing rule as line and line type.
                val float3 =
                    if (bundle.containsKey(TextCue.KEY_TEXT_SIZE) && bundle.containsKey(TextCue.KEY_TEXT_SIZE_TYPE)) bundle.getFloat(
                        TextCue.KEY_TEXT_SIZE
                    ) else -3.4028235E38f
                val int5 =
                    if (bundle.containsKey(TextCue.KEY_TEXT_SIZE) && bundle.containsKey(TextCue.KEY_TEXT_SIZE_TYPE)) bundle.getInt(
                        TextCue.KEY_TEXT_SIZE_TYPE
                    ) else Int.MIN_VALUE
                val float4 =
                    if (bundle.containsKey(TextCue.KEY_SIZE)) bundle.getFloat(TextCue.KEY_SIZE) else -3.4028235E38f
                val float5 =
                    if (bundle.containsKey(TextCue.KEY_BITMAP_HEIGHT)) bundle.getFloat(TextCue.KEY_BITMAP_HEIGHT) else -3.4028235E38f
                // Window color defaults to Color.BLACK when it is not stored.
                val windowColor =
                    if (bundle.containsKey(TextCue.KEY_WINDOW_COLOR)) bundle.getInt(TextCue.KEY_WINDOW_COLOR) else Color.BLACK
                // The color only counts as set when it was stored as well
                val windowColorSet =
                    bundle.getBoolean(TextCue.KEY_WINDOW_COLOR_SET, false) && bundle.containsKey(TextCue.KEY_WINDOW_COLOR)
                // Arguments are positional, so each local must stay in the slot TextCue's
                // constructor expects; the last two are read inline, and shear defaults to 0.0f
                // rather than to the float default used above.
                return TextCue(
                    string2,
                    alignment,
                    alignment2,
                    bitmap,
                    float,
                    int2,
                    int3,
                    float2,
                    int4,
                    int5,
                    float3,
                    float4,
                    float5,
                    windowColorSet,
                    windowColor,
                    if (bundle.containsKey(TextCue.KEY_VERTICAL_TYPE)) bundle.getInt(TextCue.KEY_VERTICAL_TYPE) else Int.MIN_VALUE,
                    if (bundle.containsKey(TextCue.KEY_SHEAR_DEGREES)) bundle.getFloat(TextCue.KEY_SHEAR_DEGREES) else 0.0f
                )
            }
        }
    }

    override fun create(container: ComponentContainer) : Any {
        // Variants 20 to 24 each call a different FirebaseSessionsRegistrar method with the
        // container; every other variant, including ones used for the other interfaces, calls b.
        return when (variant) {
            20 -> FirebaseSessionsRegistrar.f(container)
            21 -> FirebaseSessionsRegistrar.e(container)
            22 -> FirebaseSessionsRegistrar.d(container)
            23 -> FirebaseSessionsRegistrar.c(container)
            24 -> FirebaseSessionsRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun invoke(listener: Any?) {
        // Throws ClassCastException for a non-null listener of any other type.
        val eventListener = listener as PlayerEventListener
        when (variant) {
            0, 1, 2 -> {}
            else -> {}
        }
    }

    override fun release() {
    }
}
