package app.zip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.view.Surface
import androidx.collection.ArrayMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow as OverflowPolicy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.ComposeView
import com.google.firebase.FirebaseApp as AppInstance
import audio.AudioFormatInfo
import audio.AudioStage
import audio.SilenceSkippingStage
import audio.SpeedStage
import binding.VariableCallbacks
import callbacks.SystemCallbacks

import net.lingala.zip4j.util.InternalZipConstants as ZipCharsets
import clipping.ClipTarget
import codec.CodecAdapter
import codec.FrameRenderedCallback
import com.facebook.internal.e1_2
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzm
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationInterscrollerAd
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.nonagon.signalgeneration.zzao
import com.google.android.gms.ads.nonagon.signalgeneration.zzq
import com.google.android.gms.ads.nonagon.signalgeneration.zzr
import com.google.android.gms.internal.ads.c9_2
import com.google.android.gms.internal.ads.m8_2
import com.google.android.gms.internal.ads.nd_2
import com.google.android.gms.internal.ads.q3_2
import com.google.android.gms.internal.ads.x8_2
import com.google.android.gms.internal.ads.zzbae
import com.google.android.gms.internal.ads.zzbmo
import com.google.android.gms.internal.ads.zzbrl
import com.google.android.gms.internal.ads.zzbrw
import com.google.android.gms.internal.ads.zzbsg
import com.google.android.gms.internal.ads.zzbsp
import com.google.android.gms.internal.ads.zzbsv
import com.google.android.gms.internal.ads.zzbtb
import com.google.android.gms.internal.ads.zzbtr
import com.google.android.gms.internal.ads.zzcvz
import com.google.android.gms.internal.ads.zzcxy
import com.google.android.gms.internal.ads.zzcyv
import com.google.android.gms.internal.ads.zzdvq
import com.google.android.gms.internal.ads.zzdwl
import com.google.android.gms.internal.ads.zzdwm
import com.google.android.gms.internal.ads.zzhkx
import com.google.android.gms.internal.consent_sdk.zzaw
import com.google.android.gms.internal.consent_sdk.zzbb
import com.google.android.gms.internal.consent_sdk.zzbc
import com.google.android.gms.internal.consent_sdk.zzbp
import com.google.android.gms.internal.consent_sdk.zzbv
import com.google.android.gms.internal.consent_sdk.zzbx
import com.google.android.gms.internal.consent_sdk.zzcb
import com.google.android.gms.internal.consent_sdk.zzdl
import com.google.android.gms.internal.consent_sdk.zzdm
import com.google.android.gms.internal.consent_sdk.zzdo
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g2_2
import com.yandex.div.core.view2.divs.widgets.DivInputView
import app.utils.CommonUtils
import composehost.ComposeViews
import consent.ConsentComponent
import consent.ConsentDefaults
import consent.ConsentSetup
import decoderinput.DecoderInput
import binding.BindingContext
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.AesVersion
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import net.lingala.zip4j.model.Zip64ExtendedInfo
import net.lingala.zip4j.util.BitUtils
import extractor.ExtractorOutput
import extractor.TrackOutput
import flows.ValueHolder
import imageloader.RealImageLoader
import indicator.IndicatorDrawer
import indicatorshape.CircleItemSize
import indicatorshape.IndicatorConfig
import indicatorshape.IndicatorParams
import indicatorsize.ItemSize
import inputbinding.ItemBuilder
import inputbinding.MaskedValueCallback
import inputbinding.TextChangeAction
import inputbinding.ValueUpdater
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import kotlin.random.asKotlinRandom

import masks.InputMask
import mediaformat.Format
import mediaformat.FormatBuilder
import mediautil.ByteReader
import mediautil.Checks
import mediautil.DeviceInfo
import mediautil.TimestampAdjuster
import nativetemplates.TemplateFactory
import network.NetworkObserver
import org.json.JSONException
import org.json.JSONObject
import profiling.TimeCounter
import remoteconfig.ConfigCacheClient
import remoteconfig.ConfigFetchHandler
import remoteconfig.ConfigMetadataClient
import remoteconfig.RealtimeConfigHandler
import kotlinx.coroutines.CoroutineScope as AppScope
import net.lingala.zip4j.io.inputstream.NumberedSplitRandomAccessFile as SplitRandomAccessFile
import net.lingala.zip4j.util.Zip4jUtil as StreamUtils
import vastfactory.VastAdFactory
import videoframes.FrameListener
import net.lingala.zip4j.model.Zip4jConfig as ReaderConfig
import net.lingala.zip4j.exception.ZipException as ZipFormatException
import net.lingala.zip4j.model.AbstractFileHeader
import net.lingala.zip4j.model.AESExtraDataRecord as AesExtraData
import net.lingala.zip4j.model.CentralDirectory
import net.lingala.zip4j.model.EndOfCentralDirectoryRecord as EndOfCentralDirectory
import net.lingala.zip4j.model.ExtraDataRecord
import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.model.Zip64EndOfCentralDirectoryLocator as Zip64Locator
import net.lingala.zip4j.model.Zip64EndOfCentralDirectoryRecord as Zip64Record
import net.lingala.zip4j.model.ZipModel
import net.lingala.zip4j.headers.HeaderUtil as ZipNameDecoder

// One class serves several roles; `kind` selects the role and the three slots hold its state.
class ZipParser : PayloadReader, CodecAdapter, VariableCallbacks, e1_2, MediationAdLoadCallback<Any, Any>, zzdwl, zzq,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.b_2, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r_2,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.o_2, NetworkObserver, zzaw, IndicatorDrawer {
    /**
     * Role tag fixed at construction. Among the methods only onFailure and onSuccess read it, and
     * they pick their callback type for 7, 8, 9 or any other value.
     */
    @JvmField val kind: Int
    /**
     * First slot; its type depends on kind, for example the MediaCodec for kind 1 or the ZipModel
     * that readZipEntries is building.
     */
    @JvmField var target: Any? = null
    /**
     * Second slot; for the zip reader it holds the kind-26 buffer helper, and for kind 26 itself
     * it holds the four-byte buffer.
     */
    @JvmField var holder: Any? = null
    /**
     * Third slot; often a sink or secondary state, such as the TrackOutput after initialize or the
     * eight-byte buffer of kind 26.
     */
    @JvmField var extra: Any? = null

    /**
     * Kind 17: holder is a MutableStateFlow seeded with v0_2.c(value, scope), and extra is a
     * StateFlow built from a channelFlow whose producer is u1 over this instance, shared in scope
     * only while it has subscribers.
     */
    constructor(value: Int, scope: AppScope) {
        kind = 17
        target = scope
        val state = MutableStateFlow(v0_2.c(value, scope))
        holder = state
        val collector = u1(this, null)
        // The initial value is read from the seed's ValueHolder, so the seed must be a ValueHolder
        // or the cast throws before extra is set.
        extra = channelFlow(collector).stateIn(
            scope, SharingStarted.WhileSubscribed(),
            (state.value as ValueHolder).value
        )
    }

    /**
     * Sets only kind; all three slots stay null until some setter or caller fills them.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 2 keeps the item builder, the item list and the binding context side by side; a null
     * builder is accepted.
     */
    constructor(builder: ItemBuilder?, items: List<*>, context: BindingContext) {
        kind = 2
        extra = builder
        target = context
        holder = items
    }

    /**
     * The slot order differs from the parameter order: the listener lands in target, which
     * onFailure and onSuccess cast to their callback type, while adapterHolder lands in extra.
     */
    constructor(adapterHolder: zzbae?, listener: IInterface?, adapter: Any?, kind: Int) {
        this.kind = kind
        target = listener
        holder = adapter
        extra = adapterHolder
    }

    /**
     * Keeps only the component in target; the builder setters zza and zzb later fill holder and
     * extra, and zzc or zzc_3 checks them and reads target as m8_2.
     */
    constructor(component: m8_2?, kind: Int) {
        this.kind = kind
        target = component
    }

    /**
     * Generic form that stores the three values in target, holder, extra order; roles such as the
     * login callbacks in g and q expect their objects in exactly these slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        target = first
        holder = second
        extra = third
    }

    /**
     * Kind 15: p chooses between the two downloaders on every call based on mediaConfig, so both
     * must be supplied.
     */
    constructor(
        chunkedMediaDownloader: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2,
        legacyMediaDownloader: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2,
        mediaConfig: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.n_2,
    ) {
        kind = 15
        target = chunkedMediaDownloader
        holder = legacyMediaDownloader
        extra = mediaConfig
    }

    constructor(externalLinkHandler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1) {
        kind = 14
        target = externalLinkHandler
    }

    /**
     * Kind 22 wires up consent providers: target gets the client provider, holder gets the
     * settings provider, and extra gets the zzdl object that zza later reads.
     */
    constructor(component: ConsentComponent, settings: zzbp?) {
        kind = 22
        val appContext = component.appContext
        val clientProvider = zzdm.zzb(zzbx(appContext))
        target = clientProvider
        val settingsProvider = zzdo.zzb(settings)
        holder = settingsProvider
        // The zzdl object is created empty, handed to zzcb as an input, and filled only at the end
        // through zzdl.zzb. The order is forced: zzbc needs formLoader, formLoader needs the zzcb
        // loader, and that loader needs this object.
        val formProvider = zzdl()
        extra = formProvider
        val formFactory = ConsentSetup.formFactory
        val infoFactory = ConsentDefaults.infoFactory
        val storageProvider = component.storageProvider
        val executorProvider = component.executorProvider
        val contextProvider = component.appContext
        val debugSettings = component.debugSettings
        val loader = zzcb(contextProvider, clientProvider, formFactory, infoFactory, storageProvider, debugSettings, formProvider, executorProvider)
        val formLoader = zzbv(clientProvider, formFactory, loader)
        val activityProvider = component.activityProvider
        val executor = component.executorProvider
        val context = component.appContext
        zzdl.zzb(formProvider, zzdm.zzb(zzbc(context, activityProvider, clientProvider, executor, settingsProvider, formLoader)))
    }

    /**
     * Kind 16 keeps both URL lists, either of which may be null, together with the tracker
     * returned by g2_2.a().
     */
    constructor(primaryUrls: List<*>?, secondaryUrls: List<*>?) {
        kind = 16
        val vastTracker = g2_2.a()
        target = primaryUrls
        holder = secondaryUrls
        extra = vastTracker
    }

    /**
     * The Paint and RectF are allocated once here and reused by each drawItem and drawIndicator
     * call instead of being created per draw.
     */
    constructor(params: IndicatorParams) {
        kind = 25
        target = params
        holder = Paint()
        extra = RectF()
    }

    /**
     * Kind 6 prepares login parameters: target gets the permission set, holder gets a random UUID
     * nonce, and extra gets a generated code verifier.
     */
    constructor(permissions: Collection<*>?) {
        kind = 6
        val nonce = UUID.randomUUID().toString()
        // The code verifier is a secret, so it is drawn from a secure source.
        val random = SecureRandom().asKotlinRandom()
        // The length is uniform over 43..128 inclusive, so both ends can occur.
        val length = (43..128).random(random)
        // 26 lower-case letters, 26 upper-case letters, 10 digits and four symbols give 66
        // characters. Each position is drawn independently, so a 43-character verifier has 66^43
        // possible values.
        val allowedCharacters = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val chars = ArrayList<Char>(length)
        for (i in 0 until length) {
            chars.add(allowedCharacters.random(random))
        }
        val codeVerifier = chars.joinToString("")
        // require throws IllegalArgumentException if the nonce is empty, contains a space, or the
        // verifier fails CommonUtils.isValidCodeVerifier, so no half-built instance is returned.
        require(nonce.isNotEmpty() && nonce.indexOf(' ') < 0 && CommonUtils.isValidCodeVerifier(codeVerifier))
        // A null collection yields just {"openid"}. Duplicates collapse in the HashSet, so passing
        // openid again adds nothing, and the set is then wrapped so it cannot be modified.
        val set = if (permissions != null) HashSet<Any?>(permissions) else HashSet<Any?>()
        set.add("openid")
        val unmodifiable = Collections.unmodifiableSet(set)
        target = unmodifiable
        holder = nonce
        extra = codeVerifier
    }

    /**
     * Kind 0: target holds a Format that carries only the MIME type. initialize publishes it, and
     * consume may replace it with a copy carrying a new offset.
     */
    constructor(mimeType: String?) {
        kind = 0
        val builder = FormatBuilder()
        builder.mimeType = mimeType
        target = Format(builder)
    }

    constructor(
        app: AppInstance?,
        installations: InstallationsApi?,
        fetcher: ConfigFetchHandler?,
        cache: ConfigCacheClient?,
        context: Context?,
        metadata: ConfigMetadataClient?,
        executor: ScheduledExecutorService?,
    ) {
        // The same LinkedHashSet object is kept in target and passed into RealtimeConfigHandler;
        // as a set it keeps insertion order and holds each listener once.
        kind = 28
        val listeners = LinkedHashSet<Any?>()
        target = listeners
        holder = RealtimeConfigHandler(app, installations, fetcher, cache, context, listeners, metadata, executor)
        extra = context
    }

    /**
     * Kinds 21 and 26 get their own slot contents. Any other kind becomes a zip reader whose
     * holder is a fresh kind-26 buffer helper and whose extra is a four-byte buffer.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                target = TimeCounter()
                holder = TimeCounter()
                extra = ArrayMap<String, TimeCounter>()
            }
            26 -> {
                // Fixed two-, four- and eight-byte scratch arrays sized to the zip field widths.
                // The reads reuse them, so each read overwrites the previous contents.
                target = ByteArray(2)
                holder = ByteArray(4)
                extra = ByteArray(8)
            }
            else -> {
                // Recursing with 26 reaches the branch above, so the nesting is exactly one helper
                // deep.
                holder = ZipParser(26)
                extra = ByteArray(4)
            }
        }
    }

    /**
     * Kind 19 registers the callback immediately, so the observer is live as soon as it is
     * constructed; shutdown unregisters the same callback object kept in extra.
     */
    constructor(connectivityManager: ConnectivityManager, callbacks: SystemCallbacks?) {
        kind = 19
        target = connectivityManager
        holder = callbacks
        val networkCallback = q3_2(this, 2)
        extra = networkCallback
        // Only networks with capability 12 are requested; isOnline and updateNetworkState test the
        // same capability.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), networkCallback)
    }

    /**
     * Before API 21 the buffer arrays are fetched once and cached in holder and extra. On 21 and
     * later both stay null and the per-index getters ask the codec directly.
     */
    constructor(codec: MediaCodec) {
        kind = 1
        target = codec
        if (DeviceInfo.SDK_INT < 21) {
            holder = codec.inputBuffers
            extra = codec.outputBuffers
        }
    }

    /**
     * Kind 29 builds the processing chain: the given stages in order, then a silence-skipping
     * stage, then a speed stage. With three stages the chain has five slots, with silence at index
     * 3 and speed at index 4.
     */
    constructor(processors: Array<AudioStage>) {
        kind = 29
        val silenceStage = SilenceSkippingStage()
        val speedStage = SpeedStage()
        // The speed stage starts neutral: speed and pitch are 1.0, every format is NOT_SET, the
        // buffers are empty, and the pending output sample rate is -1.
        speedStage.speed = 1.0f
        speedStage.pitch = 1.0f
        val notSet = AudioFormatInfo.NOT_SET
        speedStage.pendingInputFormat = notSet
        speedStage.pendingOutputFormat = notSet
        speedStage.inputFormat = notSet
        speedStage.outputFormat = notSet
        val empty = AudioStage.EMPTY_BUFFER
        speedStage.buffer = empty
        speedStage.shortBuffer = empty.asShortBuffer()
        speedStage.outputBuffer = empty
        speedStage.pendingOutputSampleRate = -1
        val chain = arrayOfNulls<AudioStage>(processors.size + 2)
        target = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        // holder and extra also reference the two appended stages, so they can be reached without
        // knowing how many stages came first.
        holder = silenceStage
        extra = speedStage
        chain[processors.size] = silenceStage
        chain[processors.size + 1] = speedStage
    }

    constructor(config: IndicatorConfig?) {
        kind = 24
        extra = config
        target = ArrayList<Any?>()
        holder = ArrayList<Any?>()
    }

    /**
     * Kind 20 keeps a Path and a RectF that clipRoundRect rebuilds on every call.
     */
    constructor(clipTarget: ClipTarget?) {
        kind = 20
        extra = clipTarget
        target = Path()
        holder = RectF()
    }

    /**
     * Reads four bytes into holder's buffer and decodes them little-endian, so holder must be a
     * four-byte array, as in the kind-26 helper. A short read throws ZipFormatException through
     * readFullyOrThrow.
     */
    @Throws(IOException::class)
    fun readSignature(stream: java.io.InputStream): Int {
        val buf = holder as ByteArray
        readFullyOrThrow(stream, buf, 4)
        return readIntLE(0, buf)
    }

    /**
     * Decodes up to eight little-endian bytes from startIndex into a Long, using extra as the
     * eight-byte scratch that kind 26 provides. When fewer than eight bytes remain, the scratch is
     * zeroed first so the missing high bytes read as 0. For example, the four bytes 0x10 0x00 0x00
     * 0x80 give 0x80000010 = 2147483664, not a negative Int.
     */
    fun readLongLE(startIndex: Int, data: ByteArray): Long {
        val remaining = data.size - startIndex
        val tmp = extra as ByteArray
        // When eight or more bytes remain, the scratch is not cleared here; callers that read only
        // four bytes into an eight-byte array clear it themselves beforehand.
        if (remaining < 8) java.util.Arrays.fill(tmp, 0.toByte())
        System.arraycopy(data, startIndex, tmp, 0, Math.min(data.size - startIndex, 8))
        // Each step shifts the accumulated value left by 8 and ORs in the next lower byte,
        // building the value from tmp[7] down to tmp[0].
        return (tmp[7].toLong() and 0xFF shl 8 or (tmp[6].toLong() and 0xFF)) shl 8 or
                (tmp[5].toLong() and 0xFF) shl 8 or (tmp[4].toLong() and 0xFF) shl 8 or
                (tmp[3].toLong() and 0xFF) shl 8 or (tmp[2].toLong() and 0xFF) shl 8 or
                (tmp[1].toLong() and 0xFF) shl 8 or (tmp[0].toLong() and 0xFF)
    }

    /**
     * Walks records made of a 2-byte header id, a 2-byte data length and that many data bytes,
     * both numbers little-endian. For 01 00 08 00 followed by 8 data bytes, the record gets header
     * 1 and size 8, and the next record starts at offset 12. A zero-length record keeps data null.
     * The method returns null rather than an empty list when nothing is parsed, and an index past
     * data throws.
     */
    fun parseExtraFields(extraDataLength: Int, data: ByteArray): java.util.ArrayList<ExtraDataRecord>? {
        val fields = java.util.ArrayList<ExtraDataRecord>()
        var offset = 0
        while (offset < extraDataLength) {
            val field = ExtraDataRecord()
            val header = readShortLE(offset, data)
            field.header = header.toLong()
            val length = readShortLE(offset + 2, data)
            field.sizeOfData = length
            var pos = offset + 4
            if (length > 0) {
                val raw = ByteArray(length)
                System.arraycopy(data, pos, raw, 0, length)
                field.data = raw
            }
            pos += length
            offset = pos
            fields.add(field)
        }
        return if (fields.size <= 0) null else fields
    }

    /**
     * Must run on a zip-reader instance whose holder is a kind-26 helper. It stores the ZipModel
     * under construction in target, and findEndOfCentralDirectory writes isSplitArchive into
     * target, so target has to be set before that call. An empty file returns a new empty ZipModel
     * without touching target, and files of 1 to 21 bytes are rejected because they cannot hold
     * the 22-byte end record.
     */
    fun readZipEntries(fp_handle: java.io.RandomAccessFile, q: ReaderConfig?): ZipModel {
        val parser = holder as ZipParser
        if (fp_handle.length() == 0L) return ZipModel()
        if (fp_handle.length() < 22L) throw ZipFormatException("Zip file size less than minimum expected zip file size. Probably not a zip file or a corrupted zip file")
        val jobj = ZipModel()
        target = jobj
        try {
            // ZipFormatException passes through unchanged; any other IOException, such as reading
            // past the end, is wrapped with a generic not-a-zip message.
            jobj.endOfCentralDirectoryRecord = findEndOfCentralDirectory(fp_handle, parser, q)
        } catch (ezfe: ZipFormatException) { throw ezfe } catch (io: java.io.IOException) { throw ZipFormatException("Zip headers not found. Probably not a zip file or a corrupted zip file", io) }
        val jObj = target as ZipModel
        val eocd = jObj.endOfCentralDirectoryRecord
        // With zero entries, no zip64 lookup and no directory read happen, and this method assigns
        // no central directory.
        if (eocd.totalNumberOfEntriesInCentralDirectory == 0) return jObj
        val coff = eocd.offsetOfEndOfCentralDirectory
        var zip64: Zip64Locator? = Zip64Locator()
        // The zip64 locator sits 20 bytes before the end of central directory record.
        seekTo(fp_handle, coff - 20L)
        // saw is the helper's four-byte buffer, block is its eight-byte buffer and scratch is its
        // two-byte buffer; every field read below reuses them.
        val saw = parser.holder as ByteArray
        fp_handle.readFully(saw)
        val loc = readIntLE(0, saw)
        val block = parser.extra as ByteArray
        // The locator is recognised only by this signature. It holds a four-byte disk number, the
        // eight-byte record offset and a four-byte disk count, and only the offset is kept.
        if (loc.toLong() == 0x07064B50L) {
            (target as ZipModel).isZip64Format = true
            fp_handle.readFully(saw)
            readIntLE(0, saw)
            fp_handle.readFully(block)
            zip64!!.offsetZip64EndOfCentralDirectoryRecord = parser.readLongLE(0, block)
            fp_handle.readFully(saw)
            readIntLE(0, saw)
        } else { (target as ZipModel).isZip64Format = false; zip64 = null }
        jObj.zip64EndOfCentralDirectoryLocator = zip64
        val z64 = target as ZipModel
        val zipFirst = z64.isZip64Format
        val scratch = parser.target as ByteArray
        if (zipFirst) {
            val locator = z64.zip64EndOfCentralDirectoryLocator
                ?: throw ZipFormatException("invalid zip64 end of central directory locator")
            val zipOff = locator.offsetZip64EndOfCentralDirectoryRecord
            if (zipOff < 0L) throw ZipFormatException("invalid offset for start of end of central directory record")
            fp_handle.seek(zipOff)
            val footer = Zip64Record()
            fp_handle.readFully(saw)
            val signature = readIntLE(0, saw).toLong()
            if (signature != 0x06064B50L) throw ZipFormatException("invalid signature for zip64 end of central directory record")
            fp_handle.readFully(block)
            footer.sizeOfZip64EndCentralDirectoryRecord = parser.readLongLE(0, block)
            // The fixed fields follow in order: two 2-byte version fields (discarded), disk
            // number, start disk (discarded), entries on this disk (discarded), total entries,
            // directory size (discarded) and directory offset.
            fp_handle.readFully(scratch)
            readShortLE(0, scratch)
            fp_handle.readFully(scratch)
            readShortLE(0, scratch)
            fp_handle.readFully(saw)
            footer.numberOfThisDisk = readIntLE(0, saw)
            fp_handle.readFully(saw)
            readIntLE(0, saw)
            fp_handle.readFully(block)
            parser.readLongLE(0, block)
            fp_handle.readFully(block)
            footer.totalNumberOfEntriesInCentralDirectory = parser.readLongLE(0, block)
            fp_handle.readFully(block)
            parser.readLongLE(0, block)
            fp_handle.readFully(block)
            footer.offsetStartCentralDirectoryWRTStartDiskNumber = parser.readLongLE(0, block)
            // The size field counts the bytes after itself. The fixed fields read above total
            // 2+2+4+4+8+8+8+8 = 44, so anything beyond 44 is skipped; for example, a size of 100
            // skips 56 bytes. A skip longer than the rest of the file is rejected.
            val bytesToSkip = footer.sizeOfZip64EndCentralDirectoryRecord - 44L
            if (bytesToSkip > 0L) {
                val position = fp_handle.filePointer
                if (bytesToSkip > fp_handle.length() - position) throw ZipFormatException("invalid size for zip64 end of central directory record")
                fp_handle.seek(position + bytesToSkip)
            }
            // A disk number above 0 marks the archive as split. Without a zip64 record, the flag
            // set earlier by findEndOfCentralDirectory stays.
            jObj.zip64EndOfCentralDirectoryRecord = footer
            (target as ZipModel).isSplitArchive = ((target as ZipModel).zip64EndOfCentralDirectoryRecord?.numberOfThisDisk ?: 0) > 0
        }
        val cdHeaders = CentralDirectory()
        val cdEntries = ArrayList<FileHeader>()
        val jRef = target as ZipModel
        val useLongCd = jRef.isZip64Format
        // When present, the zip64 record takes precedence over the 32-bit end record, so entry
        // counts above 65535 and offsets beyond 4 GiB come from it.
        val cdStart = if (useLongCd) jRef.zip64EndOfCentralDirectoryRecord!!.offsetStartCentralDirectoryWRTStartDiskNumber else jRef.endOfCentralDirectoryRecord.offsetOfStartOfCentralDirectory
        val cdCount = if (useLongCd) jRef.zip64EndOfCentralDirectoryRecord!!.totalNumberOfEntriesInCentralDirectory else jRef.endOfCentralDirectoryRecord.totalNumberOfEntriesInCentralDirectory.toLong()
        fp_handle.seek(cdStart)
        val shortBuf = ByteArray(2)
        val intBuf = ByteArray(4)
        var iVar = 0
        // Entries are read strictly in sequence from cdStart. Any header whose signature does not
        // match stops the whole read, and the message carries the entry's 1-based position.
        while (iVar < cdCount) {
            val hdr = FileHeader()
            fp_handle.readFully(saw)
            if (readIntLE(0, saw).toLong() != 0x02014B50L) throw ZipFormatException("Expected central directory entry not found (#${iVar + 1})")
            // Two 2-byte version fields are read and discarded before the flag bytes.
            fp_handle.readFully(scratch)
            readShortLE(0, scratch)
            fp_handle.readFully(scratch)
            readShortLE(0, scratch)
            val bArr3 = ByteArray(2)
            fp_handle.readFully(bArr3)
            val bVar3 = bArr3[0]
            // In the first flag byte, bit 0 marks encryption and bit 3 a trailing data descriptor;
            // bit 3 of the second byte marks a UTF-8 name. A copy of both raw bytes is also kept.
            val encrypted = BitUtils.isBitSet(bVar3, 0)
            hdr.isEncrypted = encrypted
            val bVar4 = bArr3[0]
            hdr.isDataDescriptorExists = BitUtils.isBitSet(bVar4, 3)
            val b2 = bArr3[1]
            hdr.isFileNameUTF8Encoded = BitUtils.isBitSet(b2, 3)
            hdr.generalPurposeFlag = bArr3.clone()
            fp_handle.readFully(scratch)
            val method = readShortLE(0, scratch)
            hdr.compressionMethod = CompressionMethod.getCompressionMethodFromCode(method)
            fp_handle.readFully(saw)
            hdr.lastModifiedTime = readIntLE(0, saw).toLong()
            fp_handle.readFully(intBuf)
            // intBuf is only four bytes, so readLongLE zero-pads it and the CRC comes out
            // unsigned.
            hdr.crc = parser.readLongLE(0, intBuf)
            // block is eight bytes but only four are read into it, so it is zeroed first.
            // readLongLE does not clear it when eight bytes remain, and stale high bytes from an
            // earlier read would otherwise inflate the size.
            Arrays.fill(block, 0.toByte())
            fp_handle.readFully(block, 0, 4)
            hdr.compressedSize = parser.readLongLE(0, block)
            Arrays.fill(block, 0.toByte())
            fp_handle.readFully(block, 0, 4)
            hdr.uncompressedSize = parser.readLongLE(0, block)
            fp_handle.readFully(scratch)
            val fnameLen = readShortLE(0, scratch)
            fp_handle.readFully(scratch)
            hdr.extraFieldLength = readShortLE(0, scratch)
            fp_handle.readFully(scratch)
            // b11 is the comment length. It is used only after the name and extra field are
            // consumed, because the comment comes last in the entry.
            val b11 = readShortLE(0, scratch)
            fp_handle.readFully(scratch)
            hdr.diskNumberStart = readShortLE(0, scratch)
            // The two internal attribute bytes are read and discarded.
            fp_handle.readFully(shortBuf)
            fp_handle.readFully(intBuf)
            hdr.externalFileAttributes = intBuf.clone()
            fp_handle.readFully(intBuf)
            val b14 = parser.readLongLE(0, intBuf)
            hdr.offsetLocalHeader = b14
            // A zero name length is rejected, so every accepted header has a name.
            if (fnameLen <= 0) throw ZipFormatException("Invalid entry name in file header")
            val headerBuf = ByteArray(fnameLen)
            fp_handle.readFully(headerBuf)
            val decoded = ZipNameDecoder.decodeStringWithCharset(headerBuf, hdr.isFileNameUTF8Encoded, null)
            hdr.fileName = decoded
            val c3 = hdr.externalFileAttributes
            val first = c3[0]
            // Directory detection tries bit 4 of the first external-attribute byte, then bit 6 of
            // the fourth byte, then a trailing slash or backslash in the name. For example, an
            // entry named docs/ with zeroed attributes is a directory.
            val firstSet = if (first == 0.toByte()) false else BitUtils.isBitSet(first, 4)
            hdr.isDirectory = if (firstSet) firstSet else {
                val b5 = c3[3]
                val b5set = if (b5 == 0.toByte()) false else BitUtils.isBitSet(b5, 6)
                if (b5set || decoded.endsWith("/")) true else decoded.endsWith("\\")
            }
            val extraLen = hdr.extraFieldLength
            // An extra field shorter than 4 bytes cannot hold one record header, so it is skipped
            // and the records stay null. Longer fields are parsed, and any parsing exception
            // becomes an empty list instead of failing the entry.
            if (extraLen > 0) {
                val raw: List<ExtraDataRecord>? = when {
                    extraLen < 4 -> {
                        if (extraLen > 0) fp_handle.skipBytes(extraLen)
                        null
                    }
                    else -> { val buf = ByteArray(extraLen); fp_handle.read(buf); try { parseExtraFields(extraLen, buf) } catch (ignore: Exception) { Collections.emptyList<ExtraDataRecord>() } }
                }
                hdr.extraDataRecords = raw
            }
            val extras0 = hdr.extraDataRecords
            // The 32-bit sizes, offset and disk are replaced only when a zip64 record exists;
            // fields that parseZip64Extra leaves at -1 keep the header values.
            if (extras0 != null && extras0.size > 0) {
                val z64info = parseZip64Extra(hdr.extraDataRecords, parser, hdr.uncompressedSize, hdr.compressedSize, hdr.offsetLocalHeader, hdr.diskNumberStart)
                if (z64info != null) {
                    hdr.zip64ExtendedInfo = z64info
                    if (z64info.uncompressedSize != -1L) { hdr.uncompressedSize = z64info.uncompressedSize }
                    if (z64info.compressedSize != -1L) { hdr.compressedSize = z64info.compressedSize }
                    if (z64info.offsetLocalHeader != -1L) { hdr.offsetLocalHeader = z64info.offsetLocalHeader }
                    if (z64info.diskNumberStart != -1) { hdr.diskNumberStart = z64info.diskNumberStart }
                }
            }
            // AES detection runs after the zip64 step and may throw for a malformed or unknown AES
            // record.
            parseAesExtra(hdr, parser)
            val commentLength = b11
            // The comment is decoded only to consume its bytes. The result is dropped, and the
            // file pointer ends at the next header.
            if (commentLength > 0) {
                val commentBuf = ByteArray(commentLength)
                fp_handle.readFully(commentBuf)
                ZipNameDecoder.decodeStringWithCharset(commentBuf, hdr.isFileNameUTF8Encoded, null)
            }
            // parseAesExtra has already set AES when it found a record; this line assigns
            // ZIP_STANDARD to encrypted entries that have no such record.
            if (hdr.isEncrypted) hdr.encryptionMethod = if (hdr.aesExtraDataRecord != null) EncryptionMethod.AES else EncryptionMethod.ZIP_STANDARD
            cdEntries.add(hdr)
            iVar = iVar + 1
        }
        cdHeaders.fileHeaders = cdEntries
        // Four bytes past the last header are always read, so data must follow the directory. On a
        // match, the record's 2-byte length and its content are consumed and dropped.
        fp_handle.readFully(saw)
        // Optional digital signature record after the central directory.
        if (readIntLE(0, saw).toLong() == 0x05054B50L) { fp_handle.readFully(scratch); val b13 = readShortLE(0, scratch); if (b13 > 0) { val comBuf = ByteArray(b13); fp_handle.readFully(comBuf); String(comBuf) } }
        jObj.centralDirectory = cdHeaders
        return target as ZipModel
    }

    @Throws(IOException::class)
    fun findEndOfCentralDirectory(file: java.io.RandomAccessFile, parser: ZipParser, unused: ReaderConfig?): EndOfCentralDirectory {
        val size = file.length()
        if (size < 22) throw ZipFormatException("Zip file size less than size of zip headers. Probably not a zip file.")
        val coffStart = size - 22
        seekTo(file, coffStart)
        val buffers = holder as ZipParser
        val eocdBuf = (buffers.holder as ByteArray)
        file.readFully(eocdBuf)
        val sig = readIntLE(0, eocdBuf)
        var cursor = coffStart
        if (sig.toLong() != 0x06054B50L) {
            // Scan backwards for the record, which may be followed by a comment.
            cursor = file.length() - 22
            // The scan is bounded by the smaller of 65536 and the file length, and it also stops
            // at offset 0. A 1000-byte file without the signature fails after checking the 978
            // offsets from 977 down to 0.
            val windowAttempts = if (file.length() < 65536L) file.length() else 65536L
            var attempts = windowAttempts
            while (true) {
                if (attempts <= 0 || cursor <= 0) throw ZipFormatException("Zip headers not found. Probably not a zip file")
                cursor -= 1
                seekTo(file, cursor)
                val buf2 = buffers.holder as ByteArray
                file.readFully(buf2)
                val sig2 = readIntLE(0, buf2)
                if (sig2.toLong() == 0x06054B50L) break
                attempts -= 1
            }
        }
        // The fields after the 4-byte signature are: disk number, start disk (dropped), entries on
        // this disk (dropped), total entries, directory size (dropped), directory offset and
        // comment length.
        seekTo(file, cursor + 4)
        val locator = EndOfCentralDirectory()
        val sixteenByte = parser.target as ByteArray
        file.readFully(sixteenByte)
        locator.numberOfThisDisk = readShortLE(0, sixteenByte)
        file.readFully(sixteenByte)
        readShortLE(0, sixteenByte)
        file.readFully(sixteenByte)
        readShortLE(0, sixteenByte)
        file.readFully(sixteenByte)
        locator.totalNumberOfEntriesInCentralDirectory = readShortLE(0, sixteenByte)
        val ninthByte = parser.holder as ByteArray
        file.readFully(ninthByte)
        readIntLE(0, ninthByte)
        // The record's own position is remembered; readZipEntries looks 20 bytes before it for a
        // zip64 locator.
        locator.offsetOfEndOfCentralDirectory = cursor
        // Here extra is this reader's four-byte buffer, so readLongLE zero-pads it and the 32-bit
        // offset is read as unsigned.
        val fv = extra as ByteArray
        file.readFully(fv)
        locator.offsetOfStartOfCentralDirectory = parser.readLongLE(0, fv)
        file.readFully(sixteenByte)
        val c = readShortLE(0, sixteenByte)
        // The comment is decoded only to move past it. An IOException there is ignored, so a
        // truncated comment does not fail the read.
        if (c > 0) {
            try {
                val bytes = ByteArray(c)
                file.readFully(bytes)
                ZipNameDecoder.decodeStringWithCharset(bytes, false, ZipCharsets.ZIP4J_DEFAULT_CHARSET)
            } catch (ignore: java.io.IOException) {
            }
        }
        (target as ZipModel).isSplitArchive = locator.numberOfThisDisk > 0
        return locator
    }

    /**
     * Summarises the kind-21 counters: target is the overall counter, extra maps each config key
     * to its blocking counter, and holder counts long requests. Times are divided by 1000 to match
     * the µs labels; for example, count 4 with totalTime 8,000,000 gives an average of 2,000,000,
     * reported as 2000.
     */
    fun getReport(): java.util.HashMap<String, Any> {
        val result = java.util.HashMap<String, Any>()
        val totals = target as TimeCounter
        result["view obtaining - total count"] = totals.count
        result["view obtaining - total time (µs)"] = CommonUtils.toReportValue(totals.totalTime / 1000)
        val perConfigTotals = extra as androidx.collection.ArrayMap<*, *>
        for (entry in perConfigTotals.entries) {
            val configKey = entry.key as String; val counter = entry.value as TimeCounter
            // A key whose counter has no calls is left out, so the map only gains entries for
            // configs that were actually measured.
            if (counter.count > 0) {
                result["blocking view obtaining for $configKey - count"] = counter.count
                val sum = counter.totalTime
                val count_entries = when (val cc = counter.count) { 0 -> 0L; else -> sum / cc }
                result["blocking view obtaining for $configKey - avg time (µs)"] = CommonUtils.toReportValue(count_entries / 1000)
            }
        }
        val b2 = holder as TimeCounter
        // The long-request pair appears only once at least one long request was counted.
        if (b2.count > 0) {
            result["long view requests - count"] = b2.count
            val level_counts_sum_inner = b2.count
            val totalCount = b2.totalTime
            val count_fan = when (level_counts_sum_inner) { 0 -> 0L; else -> totalCount / level_counts_sum_inner }
            result["long view requests - avg time (µs)"] = CommonUtils.toReportValue(count_fan / 1000)
        }
        return result
    }

    @Throws(CloneNotSupportedException::class)
    fun clipRoundRect(radii: FloatArray) {
        val bounds = holder as android.graphics.RectF
        val nativeHandle = extra as ClipTarget
        bounds.set(0f, 0f, nativeHandle.view.width.toFloat(), nativeHandle.view.height.toFloat())
        val path = target as android.graphics.Path
        path.reset(); path.addRoundRect(bounds, radii.clone(), android.graphics.Path.Direction.CW); path.close()
    }

    /**
     * Launches a coroutine built by b_2 from the publisher, the listener in holder and the bid in
     * extra. It runs on the scope stored in the publisher's i field, and the method returns
     * without waiting.
     */
    override fun a() {
        val publisher = target as com.moloco.sdk.internal.publisher.f_2
        val scope = publisher.i as AppScope
        val bid = extra as com.moloco.sdk.internal.ortb.model.d_2
        val listener = holder as com.moloco.sdk.internal.publisher.d0_2
        scope.launch(block = com.moloco.sdk.internal.publisher.b_2(publisher, listener, bid, null))
    }

    /**
     * Must precede consume: it stores the adjuster that consume reads, creates a track of type 5
     * under a newly generated id, and sends that track the kind-0 Format before any sample.
     */
    override fun initialize(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        holder = timestampAdjuster
        idGenerator.generateNewId()
        idGenerator.ensureInitialized()
        val trackOutput = output.track(idGenerator.trackId, 5)
        extra = trackOutput
        trackOutput.format(target as Format)
    }

    /**
     * Turns each call's bytes into one sample. Its time is the adjuster's last timestamp plus its
     * offset, or firstTimestampUs when no timestamp was recorded yet; for example, last 1,000,000
     * with offset 500 gives 1,000,500.
     */
    override fun consume(data: ByteReader) {
        Checks.checkNotNull(holder as TimestampAdjuster?)
        val adjuster = holder as TimestampAdjuster
        // -9223372036854775807L marks an unset timestamp.
        val lastAdjusted = synchronized(adjuster) {
            val last = adjuster.lastTimestampUs
            if (last != -9223372036854775807L) last + adjuster.offsetUs else adjuster.firstTimestampUs()
        }
        val sameAdjuster = holder as TimestampAdjuster
        val offset = synchronized(sameAdjuster) { sameAdjuster.offsetUs }
        // If either value is still unset, the data is left unread and nothing is emitted.
        if (lastAdjusted != -9223372036854775807L && offset != -9223372036854775807L) {
            val format = target as Format
            // The format is re-sent only when the offset differs from the stored Format's. That
            // Format is then replaced, so the next call compares against the new offset.
            if (offset != format.offsetUs) {
                val builder = format.toBuilder()
                builder.offsetUs = offset
                val updated = Format(builder)
                target = updated
                (extra as TrackOutput).format(updated)
            }
            // All remaining bytes become one sample, written with flag 1, offset 0 and the
            // computed time.
            val size = data.bytesLeft()
            (extra as TrackOutput).sampleData(size, data)
            (extra as TrackOutput).sampleMetadata(lastAdjusted, 1, size, 0, null)
        }
    }

    /**
     * Pushes an external value into the input view. With a mask in the shared reference, the text
     * (an empty string for null) is applied to the mask, the masked value is reported through
     * extra, and the view shows the mask's current value. Without a mask, or when the mask has no
     * current value, the raw text is shown.
     */
    override fun onVariableChanged(value: Any?) {
        var text = value as String?
        val mask = (target as kotlin.jvm.internal.Ref.ObjectRef<*>).element as InputMask?
        if (mask != null) {
            mask.applyText(text ?: "")
            val masked = mask.currentValue()
            @Suppress("UNCHECKED_CAST")
            (extra as (Any?) -> Any?).invoke(masked)
            val current = mask.currentValue()
            if (current != null) {
                text = current
            }
        }
        (holder as DivInputView).setText(text)
    }

    /**
     * A timeout of 0 makes the call return at once; a negative result means no input buffer is
     * free right now.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (target as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Loops past the output-buffers-changed result (-3), refreshing the cached array on pre-21
     * devices. Callers therefore see only a buffer index or another status, such as a format
     * change or try-again.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            val codec = target as MediaCodec
            index = codec.dequeueOutputBuffer(info, 0L)
            if (index == -3 && DeviceInfo.SDK_INT < 21) {
                extra = codec.outputBuffers
            }
        } while (index == -3)
        return index
    }

    /**
     * Tears down the ad role's state: it destroys the ad in holder, cancels the coroutine scope in
     * extra and clears both slots. A second call finds both null and does nothing.
     */
    override fun destroy() {
        val ad = holder as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l?
        ad?.destroy()
        holder = null
        val scope = extra as AppScope?
        if (scope != null) {
            scope.cancel(null)
        }
        extra = null
    }

    /**
     * The RectF is filled around (x, y) with the circle's radius, and the circle is drawn at its
     * center, so it lands at (x, y). For example, x 10, y 20 and radius 5 fill the rect as 5, 15,
     * 15, 25.
     */
    override fun drawItem(canvas: Canvas, x: Float, y: Float, itemSize: ItemSize, color: Int, borderWidth: Float, borderColor: Int) {
        val circle = itemSize as CircleItemSize
        val paint = holder as Paint
        paint.color = color
        val rect = extra as RectF
        val radius = circle.radius
        rect.left = x - radius
        rect.top = y - radius
        rect.right = x + radius
        rect.bottom = y + radius
        canvas.drawCircle(rect.centerX(), rect.centerY(), circle.radius, paint)
    }

    override fun flush() {
        (target as MediaCodec).flush()
    }

    /**
     * Adds the id from the JSON response to the parameter bundle, then passes the request and the
     * bundle to the handler's o. A JSONException, such as a missing id, instead completes the
     * login client with an ERROR result whose message is "Caught exception" joined to the
     * exception text by ": ".
     */
    override fun g(json: JSONObject?) {
        val parameters = target as Bundle
        val handler = holder as GetTokenLoginMethodHandler
        try {
            // A null json stores the key with a null value and does not throw.
            parameters.putString("com.facebook.platform.extra.USER_ID", json?.getString("id"))
            handler.o(extra as LoginClient.Request, parameters)
        } catch (e: JSONException) {
            val client = handler.e()
            val request = handler.e().i
            val message = e.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            val joined = TextUtils.join(": ", parts)
            client.d(LoginClient.Result(request, com.facebook.login.s_2.ERROR, null, joined, null))
        }
    }

    /**
     * On API 21 and later the codec is asked on every call; below that, the array cached at
     * construction is indexed.
     */
    override fun getInputBuffer(index: Int): ByteBuffer? {
        if (DeviceInfo.SDK_INT >= 21) {
            return (target as MediaCodec).getInputBuffer(index)
        }
        @Suppress("UNCHECKED_CAST")
        return (holder as Array<ByteBuffer>)[index]
    }

    /**
     * Below API 21 the array comes from extra, which dequeueOutputBufferIndex refreshes whenever
     * the codec reports changed buffers.
     */
    override fun getOutputBuffer(index: Int): ByteBuffer? {
        if (DeviceInfo.SDK_INT >= 21) {
            return (target as MediaCodec).getOutputBuffer(index)
        }
        @Suppress("UNCHECKED_CAST")
        return (extra as Array<ByteBuffer>)[index]
    }

    override fun getOutputFormat(): MediaFormat {
        return (target as MediaCodec).outputFormat
    }

    /**
     * Returns true as soon as any network reports capability 12; with no networks, or none having
     * it, the result is false.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = target as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        var online = false
        for (network in allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                online = true
                break
            }
        }
        return online
    }

    /**
     * Draws the active indicator as a circle whose diameter is the rect's width, centred in the
     * rect, using the style's active colour on the shared Paint.
     */
    override fun drawIndicator(canvas: Canvas, rect: RectF) {
        val paint = holder as Paint
        paint.color = (target as IndicatorParams).style.activeColor()
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint)
    }

    /**
     * The interface order is index, size, flags, time, while MediaCodec takes index, offset, size,
     * time, flags; the offset passed here is always 0.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Follows the same pattern as a(): it launches d_2 on the publisher's scope with the listener
     * in holder and the timeout error, without waiting.
     */
    override fun k(timeoutError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2) {
        val publisher = target as com.moloco.sdk.internal.publisher.f_2
        (publisher.i as AppScope).launch(
            block = com.moloco.sdk.internal.publisher.d_2(publisher, holder as com.moloco.sdk.internal.publisher.d0_2, timeoutError, null)
        )
    }

    /**
     * Adds a TextChangeAction, built from the mask reference, the updater, the view and the
     * callback, to the view's p list. The text watcher is created and stored in the view's q field
     * only while q is null, so repeated calls add actions but never a second watcher.
     */
    override fun setViewStateChangeListener(valueUpdater: ValueUpdater) {
        val callback = extra as MaskedValueCallback
        val maskRef = target as kotlin.jvm.internal.Ref.ObjectRef<*>
        val view = holder as DivInputView
        val action = TextChangeAction(maskRef, valueUpdater, view, callback, 8)
        if (view.q == null) {
            val watcher = com.google.android.material.textfield.a_2(view, 3)
            view.addTextChangedListener(watcher)
            view.q = watcher
        }
        view.p.add(action)
    }

    /**
     * The codec calls the wrapping FrameRenderedCallback on the given handler's thread; the
     * callback is built with 1, this adapter and the listener.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler) {
        val callback = FrameRenderedCallback(1, this, listener)
        (target as MediaCodec).setOnFrameRenderedListener(callback, handler)
    }

    /**
     * Secure input uses the crypto info carried by the decoder input, with offset 0 and flags 0;
     * no separate size is passed.
     */
    override fun queueSecureInputBuffer(index: Int, input: DecoderInput, presentationTimeUs: Long) {
        val cryptoInfo = input.cryptoInfo
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, 0)
    }

    /**
     * Returns null with no side effects if the header, body, footer or video asset (key 3 in the
     * asset map) is absent, so the check runs before any state changes.
     */
    override fun o(
        context: Context,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
        assets: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e0_2,
        onAssetClick: com.moloco.sdk.internal.publisher.i,
        onVastCompletionStatus: com.moloco.sdk.internal.publisher.i,
        enabled: Boolean,
        viewVisibilityTracker: l1_2,
        onPrivacyClick: com.moloco.sdk.internal.publisher.nativead.e,
        onError: com.amazon.aps.ads.util.adview.d_2,
    ): ComposeView? {
        val header = TemplateFactory.resolveHeader(assets, onAssetClick) ?: return null
        val body = TemplateFactory.resolveBody(assets, onAssetClick) ?: return null
        val footer = TemplateFactory.resolveFooter(assets, onAssetClick) ?: return null
        val video = ((assets.d as Map<*, *>).get(3) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c0_2?) ?: return null
        // destroy() first drops any previous ad and scope. A new main-thread scope and a VAST ad
        // built from the video's d and target are then stored in extra and holder, the ad's l flow
        // is collected in that scope, and ad.a() is called before the ComposeView is returned.
        destroy()
        val scope = MainScope()
        extra = scope
        val ad = VastAdFactory.create(video.d, target as h1, context, customUserEventBuilderService, true, false, 0, 0, 0, false, false)
        holder = ad
        val events = ad.l
        val collector = com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.c_2(onError, onVastCompletionStatus, null)
        events.onEach(collector).launchIn(scope)
        ad.a()
        val content = com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.d_2(
            ad, video, onAssetClick, header, assets, body, footer, enabled, onPrivacyClick, viewVisibilityTracker
        )
        return ComposeViews.create(context) { content.Content() }
    }

    /**
     * Forwards a load failure to the remote callback in target, whose type depends on kind. Kind 7
     * logs the adapter class and the error details, then calls three methods on zzbrl; 8, 9 and
     * any other kind make a single zzf call. A RemoteException from the callback is logged, not
     * rethrown.
     */
    override fun onFailure(error: AdError) {
        when (kind) {
            7 -> {
                val callback = target as zzbrl
                try {
                    zzm.zze(
                        (holder as Adapter).javaClass.canonicalName +
                            "failed to load mediation ad: ErrorCode = " + error.code + ". ErrorMessage = " +
                            error.message + ". ErrorDomain = " + error.domain
                    )
                    callback.zzh(error.zza())
                    callback.zzi(error.code, error.message)
                    callback.zzg(error.code)
                } catch (e: RemoteException) {
                    zzm.zzh("", e)
                }
            }
            8 -> {
                try {
                    (target as zzbsv).zzf(error.zza())
                } catch (e: RemoteException) {
                    zzm.zzh("", e)
                }
            }
            9 -> {
                try {
                    (target as zzbsp).zzf(error.zza())
                } catch (e: RemoteException) {
                    zzm.zzh("", e)
                }
            }
            else -> {
                try {
                    (target as zzbtb).zzf(error.zza())
                } catch (e: RemoteException) {
                    zzm.zzh("", e)
                }
            }
        }
    }

    /**
     * Stores a loaded ad in the kind's store in extra and notifies the callback in target. Kind 7
     * stores the ad without a null check and returns a zzbrw around the callback. Kinds 8, 9 and
     * others treat a null ad as an adapter error: they log a warning, call zze and return null.
     * Otherwise they store the ad in field c, f or d and return nd_2 built from holder with 10.
     */
    override fun onSuccess(o: Any?): Any? {
        when (kind) {
            7 -> {
                val callback = target as zzbrl
                val ad = o as MediationInterscrollerAd?
                try {
                    (extra as zzbsg).l = ad
                    callback.zzo()
                } catch (e: RemoteException) {
                    zzm.zzh("", e)
                }
                return zzbrw(callback)
            }
            8 -> {
                val ad = o as MediationInterstitialAd?
                val callback = target as zzbsv
                val result: nd_2?
                if (ad == null) {
                    zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    result = null
                    try {
                        callback.zze("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzm.zzh("", e)
                    }
                } else {
                    try {
                        (extra as zzbtr).c = ad
                        callback.zzg()
                    } catch (e: RemoteException) {
                        zzm.zzh("", e)
                    }
                    result = nd_2(holder as zzbrl, 10)
                }
                return result
            }
            9 -> {
                val ad = o as MediationAppOpenAd?
                val callback = target as zzbsp
                val result: nd_2?
                if (ad == null) {
                    zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    result = null
                    try {
                        callback.zze("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzm.zzh("", e)
                    }
                } else {
                    try {
                        (extra as zzbtr).f = ad
                        callback.zzg()
                    } catch (e: RemoteException) {
                        zzm.zzh("", e)
                    }
                    result = nd_2(holder as zzbrl, 10)
                }
                return result
            }
            else -> {
                val ad = o as MediationRewardedAd?
                val callback = target as zzbtb
                val result: nd_2?
                if (ad == null) {
                    zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    result = null
                    try {
                        callback.zze("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzm.zzh("", e)
                    }
                } else {
                    try {
                        (extra as zzbtr).d = ad
                        callback.zzg()
                    } catch (e: RemoteException) {
                        zzm.zzh("", e)
                    }
                    result = nd_2(holder as zzbrl, 10)
                }
                return result
            }
        }
    }

    /**
     * Picks the downloader on each call from the config's a flag: true routes to the one in
     * target, false to the one in holder, and each choice is logged first.
     */
    override suspend fun p(url: String, file: File): Any? {
        if ((extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.n_2).a) {
            MolocoLogger.debug("MediaDownloaderImpl", "Downloading media using chunked downloader")
            return (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2).p(url, file)
        }
        MolocoLogger.debug("MediaDownloaderImpl", "Downloading media using legacy downloader")
        return (holder as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2).p(url, file)
    }

    /**
     * Completes the login client with an ERROR result. With a null error or a null message the
     * text is just "Caught exception"; otherwise it reads, for example, "Caught exception:
     * timeout".
     */
    override fun q(error: com.facebook.r_2?) {
        val handler: LoginMethodHandler = holder as GetTokenLoginMethodHandler
        val client = handler.e()
        val request = handler.e().i
        val message = error?.message
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        val joined = TextUtils.join(": ", parts)
        client.d(LoginClient.Result(request, com.facebook.login.s_2.ERROR, null, joined, null))
    }

    /**
     * The cached pre-21 buffer arrays are dropped before the codec is released, so no array
     * outlives the codec in this adapter.
     */
    override fun release() {
        holder = null
        extra = null
        (target as MediaCodec).release()
    }

    /**
     * With render true the buffer is sent to the output surface; with false it is discarded.
     */
    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (target as MediaCodec).releaseOutputBuffer(index, render)
    }

    /**
     * This overload renders the buffer at the given system time in nanoseconds.
     */
    override fun releaseOutputBuffer(index: Int, renderTimestampNs: Long) {
        (target as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
    }

    override fun setOutputSurface(surface: Surface) {
        (target as MediaCodec).setOutputSurface(surface)
    }

    override fun setParameters(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    override fun setVideoScalingMode(mode: Int) {
        (target as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * Unregisters the exact callback object that the kind-19 constructor registered.
     */
    override fun shutdown() {
        (target as ConnectivityManager).unregisterNetworkCallback(extra as q3_2)
    }

    /**
     * Builder setter: the zzcyv goes into holder and this instance is returned for chaining; zzc_3
     * reads it.
     */
    override fun zza(value: zzcyv): zzq {
        holder = value
        return this
    }

    override fun zzb(value: zzao): zzq {
        extra = value
        return this
    }

    /**
     * Checks that both setters ran by passing each slot with its class to zzhkx.zzc. It then
     * builds c9_2 from target's component, the zzao, new zzcxy and zzdvq objects and the zzcyv;
     * the zzcvz created here is not kept.
     */
    override fun zzc_3(): zzr {
        zzhkx.zzc(holder as zzcyv?, zzcyv::class.java)
        zzhkx.zzc(extra as zzao?, zzao::class.java)
        val signalConfig = extra as zzao
        zzcvz()
        val cxy = zzcxy()
        val dvq = zzdvq()
        val cyv = holder as zzcyv
        val component = target as m8_2
        return c9_2(component, signalConfig, cxy, dvq, cyv)
    }

    /**
     * Setter for the other builder form, chained the same way; zzc reads extra and holder.
     */
    override fun zza(value: zzbmo): zzdwl {
        extra = value
        return this
    }

    override fun zzb(context: Context): zzdwl {
        holder = context
        return this
    }

    /**
     * Launches c_2 on the publisher's scope with the listener in holder and the internal error, as
     * a() and k() do.
     */
    override fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        val publisher = target as com.moloco.sdk.internal.publisher.f_2
        (publisher.i as AppScope).launch(
            block = com.moloco.sdk.internal.publisher.c_2(publisher, holder as com.moloco.sdk.internal.publisher.d0_2, internalError, null)
        )
    }

    /**
     * Reads the kind-22 zzdl object from extra and casts what its zza returns to zzbb.
     */
    override fun zza(): zzbb {
        return (extra as zzdl).zza() as zzbb
    }

    /**
     * Works like zzc_3: it verifies that the context and zzbmo were set, then builds x8_2 from
     * target's component, the context and the zzbmo.
     */
    override fun zzc(): zzdwm {
        zzhkx.zzc(holder as Context?, Context::class.java)
        zzhkx.zzc(extra as zzbmo?, zzbmo::class.java)
        val context = holder as Context
        val value = extra as zzbmo
        val component = target as m8_2
        return x8_2(component, context, value)
    }

    /**
     * Wraps a plain message as an AdError with code 0 and domain "undefined", then goes through
     * the kind switch above.
     */
    override fun onFailure(message: String) {
        onFailure(AdError(0, message, "undefined"))
    }

    companion object {
        @JvmStatic
        fun readShortLE(offset: Int, buf: ByteArray): Int {
            val b0 = buf[offset].toInt() and 255
            val b1 = buf[offset + 1].toInt() and 255
            return (b1 shl 8) or b0
        }

        @JvmStatic
        fun readIntLE(offset: Int, buf: ByteArray): Int {
            // Reads a little-endian 32-bit value into an Int, so values with the top bit set come
            // out negative. Bytes 0x50 0x4B 0x05 0x06 give 0x06054B50, which callers compare
            // through toLong() against positive constants.
            val lo = (buf[offset].toInt() and 255) or ((buf[offset + 1].toInt() and 255) shl 8)
            val b2 = buf[offset + 2].toInt() and 255
            val b3 = buf[offset + 3].toInt() and 255
            val combined = lo or (((b3 shl 8) or b2) shl 16)
            return combined
        }

        @JvmStatic
        fun parseZip64Extra(
            extraFields: List<*>,
            parser: ZipParser,
            uncompressedSize: Long, compressedSize: Long, headerOffset: Long, diskNumber: Int,
        ): Zip64ExtendedInfo? {
            for (item in extraFields) {
                val entry = item as ExtraDataRecord?
                if (entry != null && 1L == entry.header) {
                    val z64 = Zip64ExtendedInfo()
                    z64.compressedSize = -1L; z64.uncompressedSize = -1L; z64.offsetLocalHeader = -1L; z64.diskNumberStart = -1
                    val raw = entry.data; val len = entry.sizeOfData
                    if (len <= 0) return null
                    var off = 0
                    // readLongLE zero-pads when fewer than eight bytes remain, so a short record
                    // yields a smaller value rather than an exception.
                    if (len > 0 && uncompressedSize == 4294967295L) { z64.uncompressedSize = parser.readLongLE(off, raw); off += 8 }
                    if (off < entry.sizeOfData && compressedSize == 4294967295L) { z64.compressedSize = parser.readLongLE(off, raw); off += 8 }
                    if (off < entry.sizeOfData && headerOffset == 4294967295L) { z64.offsetLocalHeader = parser.readLongLE(off, raw); off += 8 }
                    if (off < entry.sizeOfData && diskNumber == 65535) z64.diskNumberStart = readIntLE(off, raw)
                    return z64
                }
            }
            return null
        }

        @JvmStatic
        fun parseAesExtra(entry: AbstractFileHeader, parser: ZipParser) {
            val recs = entry.extraDataRecords
            // Without records nothing changes, including the encryption method.
            if (recs == null || recs.size <= 0) return
            var aes: AesExtraData? = null
            val records = entry.extraDataRecords
            if (records != null) {
                outer@ for (item in records) {
                    val rec = item as ExtraDataRecord?
                    if (rec == null || rec.header != 39169L) continue
                    val d = rec.data
                    if (d == null || d.size != 7) throw ZipFormatException("corrupt AES extra data records")
                    aes = AesExtraData(); aes.aesVersion = AesVersion.TWO; aes.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256; aes.compressionMethod = CompressionMethod.DEFLATE
                    var keyStrength: AesKeyStrength? = null
                    val rawVendor = readShortLE(0, d)
                    for (v in AesVersion.values()) {
                        val code = when (v.versionNumber) {
                            1 -> 1
                            2 -> 2
                            else -> throw NullPointerException()
                        }
                        if (code == rawVendor) {
                            aes.aesVersion = v
                            val vendorCode = ByteArray(2); System.arraycopy(d, 2, vendorCode, 0, 2); String(vendorCode)
                            val keyStrengthRaw = d[4].toInt() and 255
                            for (s in AesKeyStrength.values()) {
                                val strengthCode = when (s.rawCode) {
                                    1 -> 1
                                    2 -> 2
                                    3 -> 3
                                    else -> throw NullPointerException()
                                }
                                if (strengthCode == keyStrengthRaw) { keyStrength = s; break }
                            }
                            aes.aesKeyStrength = keyStrength
                            aes.compressionMethod = CompressionMethod.getCompressionMethodFromCode(readShortLE(5, d))
                            break@outer
                        }
                    }
                    // Reached only when no version matched, because a match leaves the loop
                    // through break@outer.
                    throw ZipFormatException("Unsupported Aes version")
                }
            }
            if (aes != null) { entry.aesExtraDataRecord = aes; entry.encryptionMethod = EncryptionMethod.AES }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun seekTo(fp: java.io.RandomAccessFile, targetOffset: Long) {
            if (fp is SplitRandomAccessFile) fp.seekInCurrentPart(targetOffset) else fp.seek(targetOffset)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFullyOrThrow(stream: java.io.InputStream, buf: ByteArray, len: Int) {
            // Any shortfall from len bytes, including end of stream, becomes a ZipFormatException
            // with a fixed message.
            val read = StreamUtils.readFully(stream, buf, 0, len)
            if (read != len) throw ZipFormatException("Could not fill buffer")
        }

        @JvmStatic
        fun updateNetworkState(monitor: ZipParser, availableNetwork: Network?, isAvailable: Boolean) {
            val connectivityManager = monitor.target as ConnectivityManager
            var hasInternet = false
            for (network in connectivityManager.allNetworks) {
                val isConnected =
                    if (network == availableNetwork) { isAvailable } else {
                        val connectivityManager = monitor.target as ConnectivityManager
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                        networkCapabilities?.hasCapability(12) == true
                    }
                if (isConnected) { hasInternet = true; break }
            }
            val state = monitor.holder as SystemCallbacks
            // Holding the lock ties the loader check and the following write or shutdown together
            // for other code synchronizing on the same SystemCallbacks object.
            synchronized(state) {
                if (state.loaderRef.get() as RealImageLoader? != null) {
                    state.online = hasInternet
                } else {
                    state.shutdown()
                }
            }
        }
    }
}
