/*
 * Groups several unrelated helpers behind four public fields whose meaning depends on the
 * constructor used. target, buffer, host and active can hold, for example, a broadcast receiver
 * and its manager, a pending Div state switch and its path list, a disk cache entry with its
 * written-file flags, or a data source factory with a fallback license URL. Many instance methods
 * cast these fields to the types they expect, so a method works only on an instance built or
 * filled for it, and a mismatched call fails at the cast. For Div views, switchState queues state
 * paths and onGlobalLayout flushes them, while runGuarded batches several switches by holding
 * active true. The companion object holds stateless helpers that turn evaluated Div expressions
 * into text, gradient and shadow settings, build a Y-axis recentering matrix and post DRM requests
 * with redirect handling.
 */
package app.view

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Paint
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.view2.LayoutChangeListener
import ads.ErrorReport
import adserror.ErrorMessages
import adserror.SdkError
import binding.BindingContext as BindingScope
import cache.CacheEntry
import cache.DiskCache
import collect.FrozenMap
import com.facebook.FacebookSdk
import com.facebook.internal.f1_2
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ProfilePictureView
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.widget.DivViewWrapper
import com.yandex.div.internal.widget.EllipsizedTextView
import core.AudioAttrs
import datasource.CountingDataSource
import datasource.HttpStatusException
import datasource.RequestSpec
import datasource.SourceFactory
import datasource.SourceInputStream
import drm.KeyRequest
import drm.LicenseRequestException
import drm.ProvisionRequest
import encoding.Encodings
import com.google.firebase.events.Subscriber as EventBus
import expression.ExpressionResolver
import gradient.FixedCenter
import gradient.FixedRadius
import gradient.RelativeCenter
import gradient.RelativeRadius
import gradient.RelativeRadiusType
import java.io.IOException
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import keys.KeysMap
import listeners.PreDrawHook
import media.DrmSchemes
import media.TrackFormat
import mediautil.Checks
import mediautil.MediaUtil
import divmodel.DivItem as DivNode
import divmodel.HorizontalAlignment
import model.LineStyle
import model.RadialCenterFixed
import model.RadialCenterRelative
import model.RadialCenterValue
import model.RadialRadiusFixed
import model.RadialRadiusRelative
import model.RadialRadiusValue
import model.RadialRelativeSize
import divdata.DivSizeUnit as SizeUnit
import divmodel.DivText as TextBlock
import model.TextShadow
import divmodel.VerticalAlignment
import motion.TimedValueQueue
import okio.FileSystem
import okio.Path
import reporting.MetadataStore
import mj.ShadowParams
import state.StatePath
import textbinding.LinearGradientLayoutListener
import textbinding.RadialGradientLayoutListener
import textbinding.TextSpanApplier
import textbinding.TextViewAction
import textlines.MaxLinesAdapter
import textlines.MaxLinesParams
import util.IoUtils

class ViewStyler {
    /**
     * Main object for the instance: a broadcast receiver, a list, a matrix, a markable keys
     * reference, a cache entry, the Div waiting for a state switch, a Spatializer, a
     * SourceFactory, an event bus or the collected error message list, depending on use.
     */
    @JvmField
    var target: Any? = null

    /**
     * Companion to target: the LocalBroadcastManager, a second 16-float matrix, an
     * AtomicReference, per-index written flags, the pending StatePath list, a fallback license URL
     * or the cached auto-init Boolean.
     */
    @JvmField
    var buffer: Any? = null

    /**
     * Owner or context object: a view, a TimedValueQueue, a MetadataStore, the DiskCache, the
     * Div2View, the last SdkError or the extra key-request header map.
     */
    @JvmField
    var host: Any? = null

    /**
     * Multi-use flag: receiver registered, reentrancy guard for runGuarded, cache editor closed,
     * auto-init read done, hyphenation allowed, internal store, or forcing the fallback license
     * URL.
     */
    @JvmField
    var active: Boolean = false

    /**
     * Registers a receiver for the Facebook SDK profile-changed broadcast on the local broadcast
     * manager of the SDK application context; active is still false in a fresh instance, so
     * registration happens exactly once here and the flag blocks a repeat.
     */
    constructor(profilePictureView: ProfilePictureView) {
        this.host = profilePictureView
        f1_2.U()
        val receiver = com.facebook.i(this, 0.toByte())
        this.target = receiver
        val manager: LocalBroadcastManager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())
        this.buffer = manager
        if (!this.active) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            manager.registerReceiver(receiver, filter)
            this.active = true
        }
    }

    /**
     * Variant 6 only creates an empty list and marks active; 7 registers a receiver for the
     * access-token-changed broadcast; every other value, DEFAULT_VARIANT included, allocates two
     * 4x4 column-major matrices and a TimedValueQueue.
     */
    constructor(variant: Int) {
        when (variant) {
            6 -> {
                this.target = ArrayList<Any?>()
                this.active = true
            }
            7 -> {
                f1_2.U()
                val receiver = com.facebook.i(this)
                this.target = receiver
                val manager: LocalBroadcastManager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())
                this.buffer = manager
                if (!this.active) {
                    val filter = IntentFilter()
                    filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
                    manager.registerReceiver(receiver, filter)
                    this.active = true
                }
            }
            else -> {
                // Sixteen floats match the 4x4 layout that computeRecenterMatrix and
                // android.opengl.Matrix expect.
                this.target = FloatArray(16)
                this.buffer = FloatArray(16)
                this.host = TimedValueQueue()
            }
        }
    }

    /**
     * Internal stores get a KeysMap sized 8192, others 1024; the map starts wrapped in an
     * AtomicMarkableReference with the mark cleared, and buffer starts as an empty
     * AtomicReference.
     */
    constructor(store: MetadataStore, isInternal: Boolean) {
        this.host = store
        this.buffer = AtomicReference<Any?>(null)
        this.active = isInternal
        val keys = KeysMap(if (isInternal) 8192 else 1024)
        this.target = AtomicMarkableReference(keys, false)
    }

    /**
     * Delegates to variant 7, so a login button instance also registers the access-token receiver
     * before host is set.
     */
    constructor(button: LoginButton) : this(7) {
        this.host = button
    }

    /**
     * Builds an editor for one cache entry; the two-slot flag array records which of indexes 0 and
     * 1 were handed out by file, and any other index fails there with an array bounds error.
     */
    constructor(cache: DiskCache, entry: CacheEntry) {
        this.host = cache
        this.target = entry
        this.buffer = BooleanArray(2)
    }

    /**
     * Leaves every field null or false; since the fields are public JvmField, they can be assigned
     * after construction.
     */
    constructor()

    /**
     * Flushes the queued state switch. Needs host to be a Div2View and buffer an ArrayList of
     * StatePath.
     */
    fun onGlobalLayout() {
        val view = this.host as Div2View
        // With no children yet, either retries once through runGuarded, whose nested
        // onGlobalLayout sees active true and cannot recurse again, or waits for the next layout
        // change.
        if (view.childCount == 0) {
            if (com.facebook.appevents.i.v(view) && !view.isLayoutRequested) {
                runGuarded {}
            } else {
                view.addOnLayoutChangeListener(LayoutChangeListener(this, 4))
            }
            return
        }
        // Nothing is queued, so there is nothing to switch.
        val div = (this.target as DivNode?) ?: return
        val switcher = view.`getViewComponent$div_release`().f()
        val pending = this.buffer as ArrayList<StatePath>
        // Hand over a read-only snapshot so that clearing the pending list does not affect it.
        val paths: List<StatePath> = if (pending is MutableList<*>) {
            Collections.unmodifiableList(ArrayList(pending))
        } else {
            pending
        }
        switcher.switchStates(div, paths, view.expressionResolver)
        // Clearing both the target and the list after switching keeps the next flush from
        // replaying the same paths.
        this.target = null
        pending.clear()
    }

    /**
     * Queues one state path for div, records it in the state manager under the view's tag id, and
     * flushes at once unless runGuarded is in progress. Example: switchState(A, p1) then
     * switchState(B, p2) leaves target B with pending [p2].
     */
    fun switchState(div: DivNode, path: StatePath, temporary: Boolean) {
        val paths: List<StatePath> = listOf(path)
        val current = this.target as DivNode?
        val pending = this.buffer as ArrayList<StatePath>
        // Paths queued for a different root Div are dropped so they are never applied to the new
        // one.
        if (current != null && div != current) {
            pending.clear()
        }
        this.target = div
        pending.addAll(paths)
        for (item in paths) {
            val view = this.host as Div2View
            val stateManager = view.`getDiv2Component$div_release`().z()
            val id: String = view.divTag.id
            stateManager.updateState(id, item, temporary)
        }
        // Inside runGuarded active is true, so switches accumulate and runGuarded's own
        // onGlobalLayout applies them together.
        if (!this.active) {
            onGlobalLayout()
        }
    }

    /**
     * Remembers the error in host, then formats each message key against a bundle carrying the
     * error code and appends only non-empty results to the target list; null or empty keys add
     * nothing.
     */
    fun collectErrorMessages(report: ErrorReport, error: SdkError) {
        this.host = error
        val bundle = Bundle()
        bundle.putInt("params_error_code", error.code)
        val keys = report.messageKeys
        if (keys != null && !keys.isEmpty()) {
            for (key in keys as ArrayList<String>) {
                val message = ErrorMessages.format(bundle, key)
                if (!TextUtils.isEmpty(message)) {
                    (this.target as ArrayList<String?>).add(message)
                }
            }
        }
    }

    fun applyHyphenation(view: TextView, text: String) {
        if (Build.VERSION.SDK_INT >= 26) {
            val hyphenationFrequency = view.hyphenationFrequency
            val enabled = this.active
            var frequency = 0
            // Only look for a soft hyphen near the start of the text.
            if (enabled && TextUtils.indexOf(text, '\u00ad', 0, Math.min(text.length, 10)) > 0) {
                frequency = 1
            }
            // Writes only on change to avoid needless relayout.
            if (hyphenationFrequency != frequency) {
                view.hyphenationFrequency = frequency
            }
        }
    }

    /**
     * Sets a linear gradient shader sized to the measured text width and padded content height, or
     * defers through a layout listener when the check before it fails or a layout is pending.
     * Example: height 100 with 10 top and bottom padding gives 80.
     */
    fun applyLinearGradient(view: TextView, angle: Long, colors: List<Int>) {
        if (com.facebook.appevents.i.v(view) && !view.isLayoutRequested) {
            val paint: Paint = view.paint
            paint.shader = com.facebook.appevents.i.f(
                angle, colors.toIntArray(), textWidth(this, view),
                view.height - view.paddingBottom - view.paddingTop
            )
        } else {
            view.addOnLayoutChangeListener(LinearGradientLayoutListener(view, angle, colors, this))
        }
    }

    /**
     * Radial counterpart of applyLinearGradient, with the same readiness check, size inputs and
     * deferral through a layout listener.
     */
    fun applyRadialGradient(
        view: TextView,
        radius: com.moloco.sdk.internal.publisher.nativead.l,
        centerX: com.moloco.sdk.internal.publisher.nativead.l,
        centerY: com.moloco.sdk.internal.publisher.nativead.l,
        colors: List<Int>
    ) {
        if (com.facebook.appevents.i.v(view) && !view.isLayoutRequested) {
            val paint: Paint = view.paint
            paint.shader = com.moloco.sdk.internal.publisher.s_2.n(
                radius, centerX, centerY, colors.toIntArray(), textWidth(this, view),
                view.height - view.paddingBottom - view.paddingTop
            )
        } else {
            view.addOnLayoutChangeListener(RadialGradientLayoutListener(view, radius, centerX, centerY, colors, this))
        }
    }

    /**
     * Without an ellipsis definition the plain "…" character is used. Otherwise font size, unit,
     * family and line height still come from the text block, while text, ranges, actions and
     * images come from the ellipsis, all passed to a TextSpanApplier.
     */
    fun applyEllipsis(view: EllipsizedTextView, context: BindingScope, div: TextBlock) {
        val ellipsis = div.ellipsis
        if (ellipsis == null) {
            view.setEllipsis("\u2026")
            return
        }
        val resolver = context.expressionResolver
        val text = ellipsis.text.evaluate(resolver) as String
        val fontSize = (div.fontSize.evaluate(resolver) as Number).toLong()
        val unit = div.fontSizeUnit.evaluate(resolver) as SizeUnit
        val fontFamilyExpression = div.fontFamily
        val fontFamily = if (fontFamilyExpression != null) fontFamilyExpression.evaluate(resolver) as String? else null
        val lineHeightExpression = div.lineHeight
        val lineHeight = if (lineHeightExpression != null) lineHeightExpression.evaluate(resolver) as Long? else null
        val images = ellipsis.images
        val ranges = ellipsis.ranges
        val actions = ellipsis.actions
        val applier = TextSpanApplier(this, context, view, text, fontSize, unit, fontFamily, lineHeight, ranges, actions, images)
        val action = TextViewAction(view, 4)
        applier.action = action
        applier.apply()
    }

    /**
     * Same span pipeline as applyEllipsis but for the block's own text, with no actions and a
     * different TextViewAction variant.
     */
    fun applyText(view: TextView, context: BindingScope, div: TextBlock) {
        val resolver = context.expressionResolver
        val text = div.text.evaluate(resolver) as String
        val fontSize = (div.fontSize.evaluate(resolver) as Number).toLong()
        val unit = div.fontSizeUnit.evaluate(resolver) as SizeUnit
        val fontFamilyExpression = div.fontFamily
        val fontFamily = if (fontFamilyExpression != null) fontFamilyExpression.evaluate(resolver) as String? else null
        val lineHeightExpression = div.lineHeight
        val lineHeight = if (lineHeightExpression != null) lineHeightExpression.evaluate(resolver) as Long? else null
        val images = div.images
        val ranges = div.ranges
        val applier = TextSpanApplier(this, context, view, text, fontSize, unit, fontFamily, lineHeight, ranges, null, images)
        val action = TextViewAction(view, 5)
        applier.action = action
        applier.apply()
    }

    /**
     * Runs function with active held true, then flushes once. A nested call returns at once
     * without running its function.
     */
    fun runGuarded(function: () -> Unit) {
        if (this.active) {
            return
        }
        this.active = true
        function()
        onGlobalLayout()
        this.active = false
    }

    /**
     * Asks the target Spatializer whether a 16-bit PCM stream with the track's channel layout can
     * be spatialized for the given attributes.
     */
    fun canBeSpatialized(format: TrackFormat, attributes: AudioAttrs): Boolean {
        val isJoc = "audio/eac3-joc" == format.sampleMimeType
        val channelCount = format.channelCount
        // E-AC3 JOC reporting 16 channels is checked as 12; every other case keeps its own count.
        // Example: JOC with 16 channels gives 12, plain E-AC3 with 6 keeps 6.
        val channels = if (isJoc && channelCount == 16) 12 else channelCount
        val builder = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(MediaUtil.audioChannelMask(channels))
        val sampleRate = format.sampleRate
        // -1 means the sample rate is unknown, so the builder keeps its default.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (this.target as Spatializer).canBeSpatialized(
            attributes.platformAttributes().audioAttributes as AudioAttributes,
            builder.build()
        )
    }

    /**
     * Finishes the edit under the cache lock. It commits or aborts only if the entry still names
     * this editor as current, marks the editor closed either way, and a second call throws
     * IllegalStateException.
     */
    @Throws(IOException::class)
    fun complete(success: Boolean) {
        val cache = this.host as DiskCache
        synchronized(cache) {
            check(!this.active) { "editor is closed" }
            if ((this.target as CacheEntry).currentEditor == this) {
                DiskCache.completeEdit(cache, this, success)
            }
            this.active = true
        }
    }

    @Throws(LicenseRequestException::class)
    fun executeKeyRequest(uuid: UUID, request: KeyRequest): ByteArray {
        // Uses the request's URL unless active forces the fallback in buffer or the request has
        // none.
        var url: String? = request.licenseServerUrl
        if (this.active || TextUtils.isEmpty(url)) {
            url = this.buffer as String?
        }
        // Content-Type follows the DRM scheme: XML for PlayReady, JSON for ClearKey, octet-stream
        // otherwise; PlayReady also gets its SOAPAction header.
        if (!TextUtils.isEmpty(url)) {
            val headers = HashMap<String, String>()
            val playReady = DrmSchemes.PLAYREADY_UUID
            headers["Content-Type"] = if (playReady == uuid) {
                "text/xml"
            } else if (DrmSchemes.CLEARKEY_UUID == uuid) {
                "application/json"
            } else {
                "application/octet-stream"
            }
            if (playReady == uuid) {
                headers["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
            }
            val properties = this.host as HashMap<String, String>
            // Copies the shared property map under its own lock so concurrent edits cannot
            // interleave with the copy; these entries override the defaults set above.
            synchronized(properties) {
                headers.putAll(properties)
            }
            return executePost(this.target as SourceFactory, url!!, request.data, headers)
        }
        // With no URL at all no request is sent; the failure is reported as a
        // LicenseRequestException around an IllegalStateException with an empty URI.
        val headers = Collections.emptyMap<String, String>()
        val uri = Uri.EMPTY
        Checks.checkStateNotNull(uri, "The uri must be set.")
        val spec = RequestSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 0, null)
        throw LicenseRequestException(spec, uri, FrozenMap.EMPTY, 0L, IllegalStateException("No license URL"))
    }

    /**
     * Appends the request data, decoded as UTF-8, to the default URL as the signedRequest
     * parameter and posts without a body or extra headers.
     */
    @Throws(LicenseRequestException::class)
    fun executeProvisionRequest(request: ProvisionRequest): ByteArray {
        val url = request.defaultUrl + "&signedRequest=" + String(request.data, Encodings.UTF_8)
        return executePost(this.target as SourceFactory, url, null, Collections.emptyMap())
    }

    /**
     * Marks index as written and returns its dirty file, creating an empty file by opening and
     * closing a sink when none exists. Throws IllegalStateException once the editor is closed.
     */
    @Throws(IOException::class)
    fun file(index: Int): Path {
        val cache = this.host as DiskCache
        val path: Path = synchronized(cache) {
            check(!this.active) { "editor is closed" }
            (this.buffer as BooleanArray)[index] = true
            val file = (this.target as CacheEntry).dirtyFiles[index] as Path
            val fileSystem: FileSystem = cache.fileSystem
            if (!fileSystem.exists(file)) {
                IoUtils.closeQuietly(fileSystem.sink(file))
            }
            file
        }
        return path
    }

    /**
     * Runs at most once per instance. When neither preferences nor manifest give a value, it
     * subscribes to data-collection default change events so the default can be followed later.
     */
    @Synchronized
    fun initialize() {
        if (this.active) {
            return
        }
        this.buffer = readEnabledFlag()
        if (this.buffer == null) {
            val handler = com.applovin.impl.sdk.ad.e(27)
            val bus = this.target as EventBus
            bus.subscribe(com.google.firebase.DataCollectionDefaultChange::class.java, handler)
        }
        this.active = true
    }

    /**
     * A stored or manifest flag wins; only when none exists does the FirebaseApp data-collection
     * default decide. Example: a saved auto_init of false returns false whatever the default.
     */
    @Synchronized
    fun isEnabled(): Boolean {
        initialize()
        val enabled = this.buffer as Boolean?
        return enabled ?: com.google.firebase.FirebaseApp.getInstance().isDataCollectionDefaultEnabled
    }

    /**
     * Looks up the flag in order: the auto_init preference, then the manifest meta-data entry
     * (flag 128 is GET_META_DATA), else null. A missing package is treated as no manifest value.
     */
    fun readEnabledFlag(): Boolean? {
        val app = com.google.firebase.FirebaseApp.getInstance()
        val context: Context = app.applicationContext
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData: BaseBundle? = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // No manifest value; fall through to the default.
        }
        return null
    }

    companion object {
        /**
         * Passing this to the Int constructor takes the matrix branch.
         */
        const val DEFAULT_VARIANT = 0

        /**
         * Fixed centers convert the evaluated number with the display metrics into a FixedCenter;
         * relative centers keep the evaluated fraction as a float. Any other subtype throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun toGradientCenter(
            center: RadialCenterValue,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver
        ): com.moloco.sdk.internal.publisher.nativead.l {
            val result: com.moloco.sdk.internal.publisher.nativead.l
            if (center is RadialCenterFixed) {
                result = FixedCenter(
                    com.facebook.applinks.b_2.H(center.value.value.evaluate(resolver) as Number, metrics)
                )
            } else {
                if (center !is RadialCenterRelative) {
                    throw NoWhenBranchMatchedException()
                }
                result = RelativeCenter((center.value.value.evaluate(resolver) as Number).toDouble().toFloat())
            }
            return result
        }

        /**
         * Fixed radii convert the evaluated number with the display metrics; relative radii map
         * the evaluated enum ordinal 0 to 3 onto nearest corner, farthest corner, nearest side and
         * farthest side.
         */
        @JvmStatic
        fun toGradientRadius(
            radius: RadialRadiusValue,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver
        ): com.moloco.sdk.internal.publisher.nativead.l {
            val result: com.moloco.sdk.internal.publisher.nativead.l
            if (radius is RadialRadiusFixed) {
                val size = com.facebook.applinks.b_2.H(radius.value.value.evaluate(resolver) as Number, metrics)
                result = FixedRadius(size)
            } else {
                if (radius !is RadialRadiusRelative) {
                    throw NoWhenBranchMatchedException()
                }
                val type = when ((radius.value.value.evaluate(resolver) as RadialRelativeSize).ordinal) {
                    0 -> RelativeRadiusType.NEAREST_CORNER
                    1 -> RelativeRadiusType.FARTHEST_CORNER
                    2 -> RelativeRadiusType.NEAREST_SIDE
                    3 -> RelativeRadiusType.FARTHEST_SIDE
                    else -> throw NoWhenBranchMatchedException()
                }
                result = RelativeRadius(type)
            }
            return result
        }

        /**
         * The smaller of content width and measured text width, so a gradient spans only the text
         * when it is shorter. Example: width 300, padding 20 each side and text measuring 150
         * gives 150.
         */
        @JvmStatic
        fun textWidth(styler: ViewStyler, view: TextView): Int {
            return Math.min(
                view.width - view.paddingRight - view.paddingLeft,
                view.paint.measureText(view.text.toString()).toInt()
            )
        }

        /**
         * Sets size and letter spacing after clamping. Example: 3,000,000,000 shifted right 31
         * gives 1 and clamps to Int.MAX_VALUE, -3,000,000,000 gives -2 and clamps to
         * Int.MIN_VALUE, and -5 gives -1 and stays -5.
         */
        @JvmStatic
        fun applyFontSize(view: TextView, fontSize: Long, unit: SizeUnit, letterSpacing: Double) {
            // Clamp the long value into the int range.
            val high = fontSize shr 31
            val size: Int = if (high != 0L && high != -1L) {
                if (fontSize > 0L) Int.MAX_VALUE else Int.MIN_VALUE
            } else {
                fontSize.toInt()
            }
            com.facebook.applinks.b_2.h(view, size, unit)
            com.facebook.applinks.b_2.k(view, letterSpacing, size)
        }

        @JvmStatic
        fun applyMaxLines(view: DivLineHeightTextView, maxLines: Long?, minHiddenLines: Long?) {
            // The old adapter's attach and pre-draw listeners are removed first, so it stops
            // reacting to the view after being replaced.
            val previous = view.`getAdaptiveMaxLines$div_release`()
            if (previous != null) {
                val attachListener = previous.attachListener
                if (attachListener != null) {
                    previous.textView.removeOnAttachStateChangeListener(attachListener)
                }
                previous.attachListener = null
                previous.removePreDrawListener()
            }
            var minHidden = Int.MIN_VALUE
            var lines = Int.MAX_VALUE
            // Both limits given: a new adapter gets clamped maximum and hidden-line counts, a
            // pre-draw listener when the view is attached and has none yet, and an attach
            // listener; a negative overflow of minHiddenLines keeps Int.MIN_VALUE.
            if (maxLines != null && minHiddenLines != null) {
                val adapter = MaxLinesAdapter(view)
                val maxValue: Long = maxLines
                val maxHigh = maxValue shr 31
                val max = if (maxHigh != 0L && maxHigh != -1L) {
                    if (maxValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    maxValue.toInt()
                }
                val hiddenValue: Long = minHiddenLines
                val hiddenHigh = hiddenValue shr 31
                if (hiddenHigh != 0L && hiddenHigh != -1L) {
                    if (hiddenValue > 0L) {
                        minHidden = Int.MAX_VALUE
                    }
                } else {
                    minHidden = hiddenValue.toInt()
                }
                val params = MaxLinesParams(max, minHidden)
                if (adapter.params != params) {
                    adapter.params = params
                    if (ViewCompat.isAttachedToWindow(view) && adapter.preDrawListener == null) {
                        val preDrawListener = PreDrawHook(adapter, 1)
                        val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
                        viewTreeObserver.addOnPreDrawListener(preDrawListener)
                        adapter.preDrawListener = preDrawListener
                    }
                    if (adapter.attachListener == null) {
                        val attachListener =
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2(adapter, 2)
                        view.addOnAttachStateChangeListener(attachListener)
                        adapter.attachListener = attachListener
                    }
                }
                view.`setAdaptiveMaxLines$div_release`(adapter)
            } else {
                // Only maxLines given: it is clamped and set directly. Neither given:
                // Int.MAX_VALUE, so no line limit.
                if (maxLines != null) {
                    val maxValue: Long = maxLines
                    val maxHigh = maxValue shr 31
                    lines = if (maxHigh != 0L && maxHigh != -1L) {
                        if (maxValue > 0L) Int.MAX_VALUE else minHidden
                    } else {
                        maxValue.toInt()
                    }
                }
                view.setMaxLines(lines)
            }
        }

        @JvmStatic
        fun applyStrike(view: TextView, style: LineStyle) {
            // Ordinal 0 clears strike-through, 1 sets it, any other ordinal leaves the flags
            // unchanged.
            when (style.ordinal) {
                0 -> view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                1 -> view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        @JvmStatic
        fun applyTextAlignment(view: TextView, horizontal: HorizontalAlignment, vertical: VerticalAlignment) {
            // Gravity comes from both axes; text alignment uses only the horizontal ordinal: 1
            // centers, 2 and 4 align to the view end, and the rest to the start.
            view.gravity = com.facebook.applinks.b_2.J(horizontal, vertical)
            val alignment = when (horizontal.ordinal) {
                1 -> View.TEXT_ALIGNMENT_CENTER
                2, 4 -> View.TEXT_ALIGNMENT_VIEW_END
                else -> View.TEXT_ALIGNMENT_VIEW_START
            }
            view.textAlignment = alignment
        }

        @JvmStatic
        fun applyTextColor(view: TextView, color: Int, focusedColor: Int?) {
            // The first matching state wins: focused uses focusedColor, or color when it is null;
            // the empty state set matches every other case.
            val states = arrayOf(intArrayOf(android.R.attr.state_focused), IntArray(0))
            val colors = intArrayOf(focusedColor ?: color, color)
            view.setTextColor(ColorStateList(states, colors))
        }

        @JvmStatic
        fun applyTextShadow(view: TextView, shadow: ShadowParams?) {
            // No shadow: clipping is restored on a DivViewWrapper parent and the view, and a zero
            // radius removes the shadow layer. With a shadow clipping is turned off so the shadow
            // may draw outside the bounds.
            if (shadow == null) {
                val parent: ViewParent? = view.parent
                val group: ViewGroup? = if (parent is DivViewWrapper) parent else null
                if (group != null) {
                    group.setClipChildren(true)
                    group.setClipToPadding(true)
                }
                view.clipToOutline = true
                view.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
            } else {
                val parent: ViewParent? = view.parent
                val group: ViewGroup? = if (parent is DivViewWrapper) parent else null
                if (group != null) {
                    group.setClipChildren(false)
                    group.setClipToPadding(false)
                }
                view.clipToOutline = false
                val offsetY = shadow.offsetY
                val color = shadow.color
                view.setShadowLayer(shadow.radius, shadow.offsetX, offsetY, color)
            }
        }

        @JvmStatic
        fun applyUnderline(view: TextView, style: LineStyle) {
            // Ordinal 0 clears underline, 1 sets it, any other ordinal leaves the flags unchanged.
            when (style.ordinal) {
                0 -> view.paintFlags = view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                1 -> view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        /** Builds a rotation about the Y axis that undoes the yaw of [rotation]. */
        @JvmStatic
        fun computeRecenterMatrix(recenter: FloatArray, rotation: FloatArray) {
            Matrix.setIdentityM(recenter, 0)
            // Entries 8 and 10 are the x and z parts of the third column, the transformed Z axis
            // in column-major layout; normalizing them in the XZ plane gives the cosine and sine
            // of the yaw.
            val z = rotation[10]
            val x = rotation[8]
            val length = Math.sqrt((x * x + z * z).toDouble()).toFloat()
            recenter[0] = rotation[10] / length
            val cosine = recenter[0]
            val sine = rotation[8]
            // Placing +sine at 2 and -sine at 8 builds the inverse Y rotation. Example: x 1 and z
            // 0 give cosine 0 and sine 1. When x and z are both 0 the length is 0 and the entries
            // become NaN.
            recenter[2] = sine / length
            recenter[8] = -sine / length
            recenter[10] = cosine
        }

        @JvmStatic
        fun toShadowParams(
            shadow: TextShadow,
            resolver: ExpressionResolver,
            metrics: DisplayMetrics,
            textColor: Int
        ): ShadowParams {
            // Blur becomes the radius through the display metrics, and each offset axis is
            // converted the same way.
            val radius = com.facebook.applinks.b_2.H(shadow.blur.evaluate(resolver) as Number, metrics)
            val offset = shadow.offset
            val offsetX = com.facebook.applinks.b_2.u0(offset.x, metrics, resolver)
            val offsetY = com.facebook.applinks.b_2.u0(offset.y, metrics, resolver)
            val paint = Paint()
            paint.color = (shadow.color.evaluate(resolver) as Number).toInt()
            // Alpha scales the text color's alpha byte and replaces the shadow color's alpha.
            // Example: alpha 0.5 with an opaque text color gives 127.
            paint.alpha = ((shadow.alpha.evaluate(resolver) as Number).toDouble() * (textColor ushr 24)).toInt()
            val color = paint.color
            return ShadowParams(offsetX, offsetY, radius, color)
        }

        /** Posts [body] to [url], following up to five 307/308 redirects. */
        @JvmStatic
        @Throws(LicenseRequestException::class)
        fun executePost(factory: SourceFactory, url: String, body: ByteArray?, headers: Map<String, String>): ByteArray {
            // Counts bytes and remembers the last opened URI, so a failure can report both.
            val dataSource = CountingDataSource(factory.createDataSource())
            val uri = Uri.parse(url)
            Checks.checkStateNotNull(uri, "The uri must be set.")
            val spec = RequestSpec(uri, 0L, 2, body, headers, 0L, -1L, null, 1, null)
            var redirects = 0
            var currentSpec = spec
            try {
                while (true) {
                    // Each attempt opens a fresh stream on the current spec; the finally block
                    // closes it whether the read succeeds or fails.
                    val input = SourceInputStream(dataSource, currentSpec)
                    try {
                        return MediaUtil.toByteArray(input)
                    } catch (e: HttpStatusException) {
                        val code = e.responseCode
                        var redirectUrl: String? = null
                        // Only 307 or 308 with a non-empty Location header leads to a retry, using
                        // the first value. After five redirects, a sixth 307 or 308 is rethrown.
                        if ((code == 307 || code == 308) && redirects < 5) {
                            val headerFields = e.headerFields
                            if (headerFields != null) {
                                val locations = headerFields["Location"] as List<*>?
                                if (locations != null && !locations.isEmpty()) {
                                    redirectUrl = locations[0] as String?
                                }
                            }
                        }
                        if (redirectUrl == null) {
                            throw e
                        }
                        // The rebuilt spec keeps method, body and headers and changes only the
                        // URI.
                        redirects++
                        val builder = currentSpec.buildUpon()
                        builder.uri = Uri.parse(redirectUrl)
                        currentSpec = builder.build()
                    } finally {
                        MediaUtil.closeQuietly(input)
                    }
                }
            } catch (e: Exception) {
                // Any failure, including rethrown HTTP errors, is wrapped with the original spec,
                // last opened URI, response headers and bytes read.
                throw LicenseRequestException(
                    spec,
                    Objects.requireNonNull(dataSource.lastOpenedUri),
                    dataSource.upstream.getResponseHeaders(),
                    dataSource.bytesRead,
                    e
                )
            }
        }
    }
}
