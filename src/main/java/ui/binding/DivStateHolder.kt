/*
 * Acts as a general-purpose holder whose five untyped slots (primary, secondary, tertiary, items,
 * extra) take a different meaning under each constructor. Each method casts the slots back to the
 * types its constructor stored, so a method works only on an instance built by the matching
 * constructor; otherwise it throws ClassCastException. The setups cover ad-unit gating by format
 * and native asset type, timed-text cue building, a circular reveal overlay, state-variable and
 * sight-action binding, media source supplier caching, and card reads from a database. Companion
 * helpers cover resolver pairing, database errors, label linking, grid spans, text alignment, a
 * persisted preference queue and table creation.
 */
@file:Suppress("UNCHECKED_CAST")

package ui.binding

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.View

import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat

import actions.ActionHandler
import actions.ActionLogger
import actions.VisibilityListener

import bind.ActionSubscription
import binding.BindingContext as BindContext

import cards.RawCard

import com.google.android.gms.ads.internal.zzg
import com.google.android.gms.internal.ads.e2_2
import com.google.android.gms.internal.ads.g2_2
import com.google.android.gms.internal.ads.i2_2
import com.google.android.gms.internal.ads.zzalq
import com.google.android.gms.internal.ads.zzccn
import com.google.android.gms.internal.ads.zzcsf
import com.google.android.gms.internal.ads.zzctv
import com.google.android.gms.internal.ads.zzctw
import com.google.android.gms.internal.ads.zzeg
import com.google.android.gms.internal.ads.zzenj
import com.google.android.gms.internal.ads.zzeno
import com.google.android.gms.internal.ads.zzfbu
import com.google.android.gms.internal.ads.zzfcz
import com.google.android.gms.internal.ads.zzfgt
import com.google.android.gms.internal.ads.zzfhf
import com.google.android.gms.internal.ads.zzhkx
import com.google.android.gms.internal.ads.zzhky
import com.google.firebase.messaging.p_2
import com.moloco.sdk.internal.publisher.c0_2
import com.moloco.sdk.internal.publisher.g0_2
import com.moloco.sdk.internal.publisher.h0_2
import com.moloco.sdk.internal.publisher.k0_2
import com.moloco.sdk.internal.publisher.s_2
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.t
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f2
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.internal.widget.DivLayoutParams

import datasource.SourceFactory as DataSourceProvider

import db.DimensionMath

import dbhelper.DbOpener

import dbstate.DatabaseState

import divbinding.ActionBeaconSender
import app.ui.BoundsChangeListener
import divbinding.LabelForLayoutListener
import inputbinding.ValueUpdater

import divmodel.BaseDiv
import divmodel.DivItem
import divmodel.HorizontalAlignment
import divmodel.InputDiv
import divmodel.SightAction
import divmodel.StateDiv
import divmodel.VerticalAlignment

import errors.ViewReleaseHandle

import expression.ExpressionResolver as ValueResolver
import storage.StorageException

import geometry.Distances

import imageasset.ImageRenderer

import io.bidmachine.media3.common.w_2
import io.bidmachine.media3.exoplayer.source.q_2

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.WeakHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor

import coil.key.Keyer as TypeKeyer

import logoasset.LogoRenderer

import coil.map.Mapper as TypeMapper

import mediasource.ReflectiveSupplier
import mediasource.SourceFactory

import queries.IdListArgs

import reveal.RevealCircle
import reveal.RevealDelegate

import state.StatePath

import storage.CursorSession
import storage.DbHandle

import subscribe.DivWithResolver
import subscribers.ExpressionSubscriber as Subscriber

import subtitle.SubtitleCue
import subtitle.SubtitleCueBuilder
import qa.f_2 as SubtitleTrack

import supplier.FactorySupplier

import ttml.DeletionSpan
import ttml.TimedNode
import ttml.TimedRegion

import validation.InputValidator

import binding.VariableCallbacks

import videoasset.VideoRenderer

class DivStateHolder : VariableCallbacks, zzalq, zzfbu, zzctw, zzg, com.moloco.sdk.internal.d_2, SubtitleTrack {
    /**
     * First slot. Depending on the setup it holds a timed-text root node, the ad init response, an
     * action logger, the reveal delegate, the current state id, a binder, an event builder
     * service, preferences or a database opener.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot. Depending on the setup it holds the sorted event-time array, the event builder
     * service, the reveal view, a state path, the supplier cache, click trackers, keyers or the
     * preference key.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot. Depending on the setup it holds the region map, the lazy autoplay flag, the
     * action handler, the scrim paint, a state div, the set of loaded supplier types, the per-view
     * action sets or the queue separator.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Fourth slot. Depending on the setup it holds the read-only style map, the lazy map from ad
     * format to ad-unit ids, a beacon sender, the focus circle, a Div2View, the action
     * subscriptions, mappers or the pending queue entries.
     */
    @JvmField
    var items: Any? = null

    /**
     * Fifth slot. Depending on the setup it holds the map from image id to Base64 data, the native
     * asset-type map, a state layout, a provider, the data source provider, the tracked views, a
     * background drawable or an error-reporting helper.
     */
    @JvmField
    var extra: Any? = null

    // The topic operation queue (createPreferencesQueue) read under its own names.
    val queue: Any? get() = items
    /**
     * These aliases mean something only on an instance from createPreferencesQueue; on other
     * instances they return whatever those slots hold.
     */
    val preferences: Any? get() = primary
    val key: Any? get() = secondary
    val separator: Any? get() = tertiary

    /**
     * Used by g and h to create the empty per-ad holder passed to c0_2.
     */
    constructor() {
        primary = null
        secondary = null
        tertiary = null
        items = null
        extra = null
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, items: Any?, extra: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.items = items
        this.extra = extra
    }

    /**
     * Stores the parsed timed-text tree and its maps, then precomputes every event time. The
     * TreeSet sorts and removes duplicates, so collected times 2000000, 0, 2000000 and 1000000
     * become the array [0, 1000000, 2000000]. getCues and the event-time accessors rely on this
     * ascending order. The style map is held through a read-only view, so cue building cannot
     * change it.
     */
    constructor(root: g2_2, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        this.primary = root
        this.tertiary = regions
        this.extra = images
        this.items = Collections.unmodifiableMap(styles)
        val times = TreeSet<Long>()
        var index = 0
        root.g(times, false)
        val eventTimesUs = LongArray(times.size)
        for (time in times) {
            eventTimesUs[index] = time
            index++
        }
        this.secondary = eventTimesUs
    }

    /**
     * Sets up ad-unit gating. tertiary and items hold lazily computed values: isAutoPlay reads the
     * first as a Boolean, and isAdUnitReady reads the second as a map from format to ad-unit ids.
     * Neither value is computed until one of those methods first runs. extra starts with four
     * fixed placement entries, and the loop below then adds native units.
     */
    constructor(initResponse: t, customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2) {
        this.primary = initResponse
        this.secondary = customUserEventBuilderService
        this.tertiary = lazy(com.moloco.sdk.internal.f_2(this, 1))
        this.items = lazy(com.moloco.sdk.internal.f_2(this, 0))
        val adUnits = initResponse.D()
        val assetTypes = mutableMapOf(
            "moloco_test_placement" to com.moloco.sdk.k.VIDEO,
            "PdHKCrJsOy3qVIIr" to com.moloco.sdk.k.VIDEO,
            "cZQSJpHegsQdLQGP" to com.moloco.sdk.k.IMAGE,
            "eDpyjrZ1BZxisS1r" to com.moloco.sdk.k.LOGO
        )
        // Each NATIVE unit records its asset type under its id, or UNKNOWN_TYPE when F() is false.
        // Units of other formats are left out. A native id equal to a fixed key overwrites that
        // entry.
        for (adUnit in adUnits as List<com.moloco.sdk.m_2>) {
            if (adUnit.E() == com.moloco.sdk.j.NATIVE) {
                val assetType = if (adUnit.F()) adUnit.D().D() else com.moloco.sdk.k.UNKNOWN_TYPE
                assetTypes[adUnit.C()] = assetType
            }
        }
        this.extra = assetTypes
    }

    /**
     * Sets up action binding with the no-op logger and visibility listener constants and an empty
     * ArrayMap created with capacity 0.
     */
    constructor(actionHandler: ActionHandler, beaconSender: ActionBeaconSender) {
        val logger = ActionLogger.NONE
        val visibilityListener = VisibilityListener.NONE
        primary = logger
        secondary = visibilityListener
        tertiary = actionHandler
        items = beaconSender
        extra = ArrayMap<Any?, Any?>(0)
    }

    /**
     * Same event-time setup as the other tree constructor, for TimedNode trees. The TreeSet gives
     * an ascending array without duplicates, which getNextEventTimeIndex searches.
     */
    constructor(root: TimedNode, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        this.primary = root
        this.tertiary = regions
        this.extra = images
        this.items = Collections.unmodifiableMap(styles)
        val times = TreeSet<Long>()
        var index = 0
        root.collectEventTimes(times, false)
        val eventTimesUs = LongArray(times.size)
        for (time in times) {
            eventTimesUs[index] = time
            index++
        }
        this.secondary = eventTimesUs
    }

    /**
     * The delegate must also be a View, or the cast throws. Clearing the will-not-draw flag lets
     * the view run its draw pass, so the overlay can paint. The scrim paint is anti-aliased and
     * starts fully transparent, so drawSpotlight draws no scrim until setPaintColor sets a color
     * with nonzero alpha.
     */
    constructor(delegate: RevealDelegate) {
        this.primary = delegate
        val view = delegate as View
        this.secondary = view
        view.setWillNotDraw(false)
        Path()
        Paint(7)
        val paint = Paint(1)
        this.tertiary = paint
        paint.color = 0
    }

    // Leaves every slot empty; the caller fills them in.
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    /**
     * Reacts to a new state id. It does nothing for null or for the id already in primary.
     * Otherwise it builds a path from the div's divId, falling back to id and then to an empty
     * string, plus the new state id. For example, divId "gallery" and state "open" are appended to
     * the base path in secondary before the path is passed to the Div2View.
     */
    override fun onVariableChanged(value: Any?) {
        val stateId = value as String?
        if (stateId != null && stateId != this.primary as String?) {
            val state = this.tertiary as StateDiv
            val divId = state.divId ?: state.id ?: ""
            val path = (this.secondary as StatePath).append(divId, stateId)
            (this.items as Div2View).E(path, true)
        }
    }

    /**
     * Hands the updater to the state layout in extra so the layout can report its own state
     * changes.
     */
    override fun setViewStateChangeListener(valueUpdater: ValueUpdater) {
        (this.extra as DivStateLayout).setValueUpdater(valueUpdater)
    }

    override fun zza(): zzfcz = (this.extra as zzhky).zzb() as zzfcz

    override fun zza_6(): zzcsf {
        val zzctv1 = (this.extra as zzhky).zzb() as zzctv
        zzhkx.zzb(zzctv1)
        return zzctv1
    }

    /**
     * Combines the view with the three typed slots through the helper in extra, and passes the
     * result to the object in primary.
     */
    override fun zza(view: View) {
        val result = (this.extra as zzenj).d.zza(this.secondary as zzfhf, this.tertiary as zzfgt, view, this.items as zzeno)
        (this.primary as zzccn).zzc(result)
    }

    override fun zzb() {}

    override fun zzc() {}

    /**
     * Number of precomputed event times. zzb reads the same array, so its index must be between 0
     * and this count minus 1.
     */
    override fun zza_5(): Int = (this.secondary as LongArray).size

    override fun zzb(index: Int): Long = (this.secondary as LongArray)[index]

    /**
     * Builds a banner only when adUnitId is in the BANNER set. Otherwise it returns null. The
     * autoplay flag comes from the lazy value in tertiary.
     */
    override fun a(
        context: Context,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.i,
        adUnitId: String,
        viewVisibilityTracker: l1_2,
        externalLinkHandler: j1
    ): com.moloco.sdk.internal.publisher.k? {
        return if (isAdUnitReady(com.moloco.sdk.j.BANNER, adUnitId)) {
            s_2.a(
                context, appLifecycleTrackerService, this.secondary as com.moloco.sdk.internal.services.events.c_2,
                adUnitId, isAutoPlay(), externalLinkHandler
            )
        } else {
            null
        }
    }

    /**
     * Uses the same BANNER check and s_2.a construction as a, so a given ad-unit id gives the same
     * kind of result from either method.
     */
    override fun b(
        context: Context,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.i,
        adUnitId: String,
        viewVisibilityTracker: l1_2,
        externalLinkHandler: j1
    ): com.moloco.sdk.internal.publisher.k? {
        return if (isAdUnitReady(com.moloco.sdk.j.BANNER, adUnitId)) {
            s_2.a(
                context, appLifecycleTrackerService, this.secondary as com.moloco.sdk.internal.services.events.c_2,
                adUnitId, isAutoPlay(), externalLinkHandler
            )
        } else {
            null
        }
    }

    /**
     * Also uses the BANNER set and s_2.a, so an id registered only under another format yields
     * null here.
     */
    override fun e(
        context: Context,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.i,
        adUnitId: String,
        viewVisibilityTracker: l1_2,
        externalLinkHandler: j1
    ): com.moloco.sdk.internal.publisher.k? {
        return if (isAdUnitReady(com.moloco.sdk.j.BANNER, adUnitId)) {
            s_2.a(
                context, appLifecycleTrackerService, this.secondary as com.moloco.sdk.internal.services.events.c_2,
                adUnitId, isAutoPlay(), externalLinkHandler
            )
        } else {
            null
        }
    }

    /**
     * Interstitial creation is gated on the INTERSTITIAL set. Each call creates its own empty
     * DivStateHolder for c0_2, so two ads never share that holder.
     */
    override fun g(
        context: Context,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.i,
        adUnitId: String,
        viewVisibilityTracker: l1_2,
        externalLinkHandler: j1,
        persistentHttpRequest: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k
    ): g0_2? {
        if (!isAdUnitReady(com.moloco.sdk.j.INTERSTITIAL, adUnitId)) return null

        val adDataHolder = DivStateHolder()
        return g0_2(
            c0_2(
                context,
                appLifecycleTrackerService,
                this.secondary as com.moloco.sdk.internal.services.events.c_2,
                adUnitId,
                persistentHttpRequest,
                externalLinkHandler,
                h0_2.g,
                adDataHolder
            )
        )
    }

    /**
     * Same as g but for REWARD_VIDEO: it passes h0_2.h instead of h0_2.g and also hands adUnitId
     * to the k0_2 wrapper.
     */
    override fun h(
        context: Context,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.i,
        adUnitId: String,
        viewVisibilityTracker: l1_2,
        externalLinkHandler: j1,
        persistentHttpRequest: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k
    ): k0_2? {
        if (!isAdUnitReady(com.moloco.sdk.j.REWARD_VIDEO, adUnitId)) return null

        val adDataHolder = DivStateHolder()
        return k0_2(
            c0_2(
                context,
                appLifecycleTrackerService,
                this.secondary as com.moloco.sdk.internal.services.events.c_2,
                adUnitId,
                persistentHttpRequest,
                externalLinkHandler,
                h0_2.h,
                adDataHolder
            ), adUnitId
        )
    }

    /**
     * Native creation needs two checks: the id must be in the NATIVE set, and the asset-type map
     * must give VIDEO, IMAGE or LOGO. These select the requirement values q_2.b, q_2.c and q_2.d.
     * An id missing from the map, or mapped to UNKNOWN_TYPE, falls through to null.
     */
    override fun c(
        context: Context,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.i,
        audioService: com.moloco.sdk.internal.services.m_2,
        adUnitId: String,
        viewVisibilityTracker: l1_2,
        externalLinkHandler: j1,
        persistentHttpRequest: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k
    ): com.moloco.sdk.internal.publisher.nativead.f_2? {
        if (isAdUnitReady(com.moloco.sdk.j.NATIVE, adUnitId)) {
            val assetType = (this.extra as LinkedHashMap<*, *>)[adUnitId] as com.moloco.sdk.k?
            when (assetType) {
                com.moloco.sdk.k.VIDEO -> return com.moloco.sdk.internal.publisher.nativead.f_2(
                    context,
                    appLifecycleTrackerService,
                    this.secondary as com.moloco.sdk.internal.services.events.c_2,
                    audioService,
                    adUnitId,
                    viewVisibilityTracker,
                    externalLinkHandler,
                    persistentHttpRequest,
                    com.moloco.sdk.internal.publisher.nativead.q_2.b.value as NativeAdOrtbRequestRequirements.Requirements
                )

                com.moloco.sdk.k.IMAGE -> return com.moloco.sdk.internal.publisher.nativead.f_2(
                    context,
                    appLifecycleTrackerService,
                    this.secondary as com.moloco.sdk.internal.services.events.c_2,
                    audioService,
                    adUnitId,
                    viewVisibilityTracker,
                    externalLinkHandler,
                    persistentHttpRequest,
                    com.moloco.sdk.internal.publisher.nativead.q_2.c.value as NativeAdOrtbRequestRequirements.Requirements
                )

                com.moloco.sdk.k.LOGO -> return com.moloco.sdk.internal.publisher.nativead.f_2(
                    context,
                    appLifecycleTrackerService,
                    this.secondary as com.moloco.sdk.internal.services.events.c_2,
                    audioService,
                    adUnitId,
                    viewVisibilityTracker,
                    externalLinkHandler,
                    persistentHttpRequest,
                    com.moloco.sdk.internal.publisher.nativead.q_2.d.value as NativeAdOrtbRequestRequirements.Requirements
                )

                else -> {}
            }
        }
        return null
    }

    /**
     * Follows the same gating and requirement choice as c, but it also picks a renderer for the
     * type: VideoRenderer, ImageRenderer or LogoRenderer. The renderer, link handler and
     * requirements are combined into one object passed to c_2. Any other type returns null.
     */
    override fun f(
        context: Context,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.i,
        adUnitId: String,
        viewVisibilityTracker: l1_2,
        externalLinkHandler: j1,
        persistentHttpRequest: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k
    ): com.moloco.sdk.internal.publisher.nativead.c_2? {
        if (!isAdUnitReady(com.moloco.sdk.j.NATIVE, adUnitId)) return null

        val assetType = (this.extra as LinkedHashMap<*, *>)[adUnitId] as com.moloco.sdk.k?
        return when (assetType) {
            com.moloco.sdk.k.VIDEO -> {
                val autoPlay = isAutoPlay()
                val requirements =
                    com.moloco.sdk.internal.publisher.nativead.q_2.b.value as NativeAdOrtbRequestRequirements.Requirements
                com.moloco.sdk.internal.publisher.nativead.c_2(
                    context, appLifecycleTrackerService, this.secondary as com.moloco.sdk.internal.services.events.c_2,
                    adUnitId,
                    autoPlay,
                    com.moloco.sdk.internal.publisher.nativead.g(
                        VideoRenderer(),
                        externalLinkHandler,
                        requirements
                    ),
                    viewVisibilityTracker,
                    externalLinkHandler,
                    persistentHttpRequest
                )
            }

            com.moloco.sdk.k.IMAGE -> {
                val autoPlay = isAutoPlay()
                val requirements =
                    com.moloco.sdk.internal.publisher.nativead.q_2.c.value as NativeAdOrtbRequestRequirements.Requirements
                com.moloco.sdk.internal.publisher.nativead.c_2(
                    context, appLifecycleTrackerService, this.secondary as com.moloco.sdk.internal.services.events.c_2,
                    adUnitId,
                    autoPlay,
                    com.moloco.sdk.internal.publisher.nativead.g(
                        ImageRenderer(11),
                        externalLinkHandler,
                        requirements
                    ),
                    viewVisibilityTracker,
                    externalLinkHandler,
                    persistentHttpRequest
                )
            }

            com.moloco.sdk.k.LOGO -> {
                val autoPlay = isAutoPlay()
                val requirements =
                    com.moloco.sdk.internal.publisher.nativead.q_2.d.value as NativeAdOrtbRequestRequirements.Requirements
                com.moloco.sdk.internal.publisher.nativead.c_2(
                    context, appLifecycleTrackerService, this.secondary as com.moloco.sdk.internal.services.events.c_2,
                    adUnitId,
                    autoPlay,
                    com.moloco.sdk.internal.publisher.nativead.g(
                        LogoRenderer(externalLinkHandler),
                        externalLinkHandler,
                        requirements
                    ),
                    viewVisibilityTracker,
                    externalLinkHandler,
                    persistentHttpRequest
                )
            }

            else -> null
        }
    }

    /**
     * Reading the lazy map computes it on the first call. A format with no entry, or an id not in
     * that format's set, gives false.
     */
    fun isAdUnitReady(adFormatType: com.moloco.sdk.j, adUnitId: String): Boolean {
        val adUnits = ((this.items as Lazy<*>).value as Map<*, *>)[adFormatType] as Set<*>?
        if (adUnits != null) {
            if (adUnits.contains(adUnitId)) {
                return true
            }
        }
        return false
    }

    /**
     * Computes the lazy autoplay value on first use. After that every creation method shares the
     * same Boolean.
     */
    fun isAutoPlay(): Boolean {
        return (this.tertiary as Lazy<*>).value as Boolean
    }

    /**
     * Builds the cues active at timeUs. The tree first collects (region id, image id) pairs and
     * per-region text builders, then applies styles and regions. Image cues come first and text
     * cues follow. The TreeMap orders text cues by region id. Every region id the tree reports
     * must be in the region map, because a missing entry makes the non-null cast throw.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        val root = this.primary as TimedNode
        val images = ArrayList<Pair<String, String>>()
        root.collectImages(timeUs, root.regionId, images)
        val texts = TreeMap<String, SubtitleCueBuilder>()
        root.collectTexts(timeUs, false, root.regionId, texts)
        val styles = this.items as Map<*, *>
        val regions = this.tertiary as Map<*, *>
        root.applyStyles(timeUs, styles, regions, root.regionId, texts)
        val cues = ArrayList<Any?>()
        for (pair in images) {
            // Images whose id has no Base64 data in extra are skipped without producing a cue.
            // Flag 0 is Base64.DEFAULT decoding.
            val encoded = (this.extra as Map<*, *>)[pair.second] as String? ?: continue
            val decodedBytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            val region = regions[pair.first] as TimedRegion
            cues.add(
                SubtitleCue(
                    null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0,
                    Int.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216,
                    region.verticalType, 0.0f
                )
            )
        }
        for ((regionId, cueBuilder) in texts) {
            val region = regions[regionId] as TimedRegion
            val builder = cueBuilder.text as SpannableStringBuilder
            // Removes text covered by DeletionSpan first, so the whitespace passes below see only
            // the text that will be shown.
            for (span in builder.getSpans(0, builder.length, DeletionSpan::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces and trim spaces around line breaks
            var index = 0
            // At each space, this counts the spaces that follow it and deletes that many, which
            // leaves one. In "a   b" the run at index 1 gives start 2 and end 4, so the length is
            // 2. delete(1, 3) then produces "a b". All deleted characters are spaces, so deleting
            // from index instead of start gives the same text.
            while (index < builder.length) {
                if (builder[index] == ' ') {
                    val start = index + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val runLength = end - start
                    if (runLength > 0) {
                        builder.delete(index, runLength + index)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            index = 0
            // Removes one space after each newline, so "x\n y" becomes "x\ny". delete(next, index
            // + 2) removes exactly the character at next.
            while (index < builder.length - 1) {
                if (builder[index] == '\n') {
                    val next = index + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, index + 2)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            index = 0
            // Removes a space that comes just before a newline, so "x \ny" becomes "x\ny".
            // delete(index, next) removes exactly one character.
            while (index < builder.length - 1) {
                if (builder[index] == ' ') {
                    val next = index + 1
                    if (builder[next] == '\n') {
                        builder.delete(index, next)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Copies the region's placement and text-size settings onto the builder after the text
            // is cleaned, and then builds the cue.
            cueBuilder.line = region.line
            cueBuilder.lineType = region.lineType
            cueBuilder.lineAnchor = region.lineAnchor
            cueBuilder.position = region.position
            cueBuilder.size = region.width
            cueBuilder.textSize = region.textSize
            cueBuilder.textSizeType = region.textSizeType
            cueBuilder.verticalType = region.verticalType
            cues.add(cueBuilder.build())
        }
        return cues
    }

    /**
     * Builds cues for the g2_2 tree in the same order and with the same cleanup as getCues. Image
     * cues get the bitmap and region fields through zzeg setters. Text builders come from a
     * TreeMap sorted by region id. Both kinds take their placement from the i2_2 region, so every
     * reported region id must exist in the map.
     */
    override fun zzc(timeUs: Long): List<Any?> {
        val root = this.primary as g2_2
        val images = ArrayList<Pair<String, String>>()
        root.h(timeUs, root.h, images)
        val texts = TreeMap<String, zzeg>()
        root.j(timeUs, false, root.h, texts)
        val regions = this.tertiary as Map<*, *>
        val regionMap = regions as HashMap<*, *>
        root.i(timeUs, this.items as Map<*, *>, regionMap, root.h, texts)
        val cues = ArrayList<Any?>()
        val count = images.size
        for (position in 0 until count) {
            val pair = images[position]
            val encoded = (this.extra as Map<*, *>)[pair.second] as String?
            if (encoded != null) {
                val decodedBytes = Base64.decode(encoded, 0)
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                val region = regions[pair.first] as i2_2
                val zzeg1 = zzeg()
                zzeg1.zzc(bitmap)
                zzeg1.zzh(region.b)
                zzeg1.zzi(0)
                zzeg1.zze(region.c, 0)
                zzeg1.zzf(region.e)
                zzeg1.zzk(region.f)
                zzeg1.zzd(region.g)
                zzeg1.zzo(region.j)
                cues.add(zzeg1.zzp())
            }
        }
        for ((regionId, value) in texts) {
            val region = regions[regionId] as i2_2
            val builder = value.zzq() as SpannableStringBuilder
            for (span in builder.getSpans(0, builder.length, e2_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces and trim spaces around line breaks
            var index = 0
            // Advances index to start on every round. The visiting order matches the getCues loop.
            while (index < builder.length) {
                val start = index + 1
                if (builder[index] == ' ') {
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val runLength = end - start
                    if (runLength > 0) {
                        builder.delete(index, runLength + index)
                    }
                }
                index = start
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            index = 0
            while (index < builder.length - 1) {
                val next = index + 1
                if (builder[index] == '\n' && builder[next] == ' ') {
                    builder.delete(next, index + 2)
                }
                index = next
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            index = 0
            while (index < builder.length - 1) {
                val next = index + 1
                if (builder[index] == ' ' && builder[next] == '\n') {
                    builder.delete(index, next)
                }
                index = next
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            value.zze(region.c, region.d)
            value.zzf(region.e)
            value.zzh(region.b)
            value.zzk(region.f)
            value.zzn(region.i, region.h)
            value.zzo(region.j)
            cues.add(value.zzp())
        }
        return cues
    }

    override fun getEventTime(index: Int): Long = (this.secondary as LongArray)[index]

    override fun getEventTimeCount(): Int = (this.secondary as LongArray).size

    /**
     * Maps a search index past the end of the array to -1. For times [0, 1000000], a result of 2
     * becomes -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimesUs = this.secondary as LongArray
        val index = DimensionMath.ceilIndex(eventTimesUs, timeUs, false)
        return if (index >= eventTimesUs.size) -1 else index
    }

    /**
     * Looks up a media source supplier for type 0 to 4, and caches it, even when it is null.
     * Because the cache check uses containsKey, a type whose class was missing is not looked up
     * again. Types 0 to 3 load the DASH, SmoothStreaming, HLS and RTSP factories by name, type 4
     * uses w_2, and any other type caches null. tertiary records the types that produced a
     * supplier.
     */
    fun loadSupplier(type: Int): FactorySupplier? {
        val suppliers = this.secondary as HashMap<Int, FactorySupplier?>
        if (suppliers.containsKey(type)) {
            return suppliers[type]
        }
        val dataSourceProvider = this.extra as DataSourceProvider
        var supplier: FactorySupplier? = null
        try {
            when (type) {
                0 -> {
                    // A missing optional module raises ClassNotFoundException, which the catch
                    // below turns into a null supplier. If the class exists but is not a
                    // SourceFactory, asSubclass throws ClassCastException, which this catch does
                    // not handle.
                    val factoryClass = Class.forName("com.google.android.exoplayer2.source.dash.DashMediaSource\$Factory")
                        .asSubclass(SourceFactory::class.java)
                    supplier = ReflectiveSupplier(factoryClass, dataSourceProvider, 0)
                }

                1 -> {
                    val factoryClass =
                        Class.forName("com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource\$Factory")
                            .asSubclass(SourceFactory::class.java)
                    supplier = ReflectiveSupplier(factoryClass, dataSourceProvider, 1)
                }

                2 -> {
                    val factoryClass = Class.forName("com.google.android.exoplayer2.source.hls.HlsMediaSource\$Factory")
                        .asSubclass(SourceFactory::class.java)
                    supplier = ReflectiveSupplier(factoryClass, dataSourceProvider, 2)
                }

                3 -> {
                    val factoryClass = Class.forName("com.google.android.exoplayer2.source.rtsp.RtspMediaSource\$Factory")
                        .asSubclass(SourceFactory::class.java)
                    supplier = q_2(factoryClass, 1)
                }

                4 -> supplier = w_2(7, this, dataSourceProvider)
            }
        } catch (e: ClassNotFoundException) {
            // The optional module is missing; no supplier for this type.
        }
        suppliers[type] = supplier
        if (supplier != null) {
            (this.tertiary as HashSet<Int>).add(type)
        }
        return supplier
    }

    /**
     * Resolves the native interface color, using 0 when there is no native interface or no color
     * expression. Only a nonzero color fetches the view's native background and tints it. A null
     * drawable is passed to the binder otherwise. The binder's q and the static s then run in that
     * order with the same subscriber.
     */
    fun applyNativeInterface(view: DivInputView, context: BindContext, newDiv: InputDiv, oldDiv: InputDiv?) {
        val resolver = context.resolver
        val nativeInterface = newDiv.nativeInterface
        val colorExpression = nativeInterface?.color
        val color = if (nativeInterface != null && colorExpression != null) {
            (colorExpression.evaluate(resolver) as Number).toInt()
        } else {
            0
        }
        var drawable: Drawable? = null
        if (color != 0) {
            drawable = view.`getNativeBackground$div_release`()
            drawable?.setTint(color)
        }
        val subscriber = com.facebook.appevents.g.p(view)
        val binder = this.primary as p_2
        binder.q(view, context, newDiv, oldDiv, subscriber, drawable)
        p_2.s(view, newDiv, oldDiv, context.resolver, subscriber)
    }

    /**
     * Sends click beacons once. Clearing secondary after sending makes every later call do
     * nothing, and a null tracker list skips sending as well.
     */
    fun sendClickBeacons(lastClickPosition: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g) {
        val clickTrackers = this.secondary as List<*>?
        if (clickTrackers != null) {
            val macros = (this.items as r_2).d()
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.b0_2.g(
                this.extra as f2, clickTrackers, macros,
                this.primary as com.moloco.sdk.internal.services.events.c_2, lastClickPosition
            )
            this.secondary = null
        }
    }

    /**
     * Adds mappers to the list in items in the order they are given. The order in which they are
     * tried depends on the code that reads this list.
     */
    fun addMapper(mapper: TypeMapper<*, *>, type: Class<*>) {
        (this.items as ArrayList<Any?>).add(mapper to type)
    }

    /**
     * Adds keyers to the list in secondary in the order they are given, kept separate from the
     * mappers.
     */
    fun addKeyer(keyer: TypeKeyer<*>, type: Class<*>) {
        (this.secondary as ArrayList<Any?>).add(keyer to type)
    }

    /**
     * Float.MAX_VALUE marks a circle that covers the whole view (see setFocusRegion). The returned
     * copy swaps that marker for the concrete furthest-corner distance at the view's current size,
     * so callers get a real radius. The stored circle keeps the marker.
     */
    fun copyFocusRegion(): RevealCircle? {
        val current = this.items as RevealCircle? ?: return null
        val copy = RevealCircle(current)
        if (copy.radius == Float.MAX_VALUE) {
            val centerX = copy.centerX
            val centerY = copy.centerY
            val view = this.secondary as View
            copy.radius = Distances.toFurthestCorner(centerX, centerY, view.width, view.height)
        }
        return copy
    }

    /**
     * Draws the delegate's own content, then a full-view scrim rectangle when the scrim paint has
     * nonzero alpha. Last it draws the background drawable centered on the focus center. A 40 by
     * 20 drawable centered at (100, 50) is translated by (80, 40). Translating back by the same
     * amounts restores the canvas for later drawing.
     */
    fun drawSpotlight(canvas: Canvas) {
        val focusRegion = this.items as RevealCircle?
        val revealed = !(focusRegion == null || focusRegion.radius == Float.MAX_VALUE)
        val scrimPaint = this.tertiary as Paint
        val delegate = this.primary as RevealDelegate
        val view = this.secondary as View

        if (revealed) {
            delegate.drawActual(canvas)
            if (Color.alpha(scrimPaint.color) != 0) {
                canvas.drawRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), scrimPaint)
            }
        } else {
            delegate.drawActual(canvas)
            if (Color.alpha(scrimPaint.color) != 0) {
                canvas.drawRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), scrimPaint)
            }
        }

        val drawable = this.extra as Drawable?
        if (drawable != null && this.items as RevealCircle? != null) {
            val bounds = drawable.bounds
            val x = (this.items as RevealCircle).centerX - bounds.width() / 2.0f
            val y = (this.items as RevealCircle).centerY - bounds.height() / 2.0f
            canvas.translate(x, y)
            (this.extra as Drawable).draw(canvas)
            canvas.translate(-x, -y)
        }
    }

    /**
     * True only when the delegate reports itself opaque and the focus is either absent or carries
     * the full-cover marker.
     */
    fun isFocusFullyCovering(): Boolean {
        val delegate = this.primary as RevealDelegate
        return delegate.isActuallyOpaque() &&
            ((this.items as RevealCircle?)?.radius == null || (this.items as RevealCircle?)?.radius == Float.MAX_VALUE)
    }

    /**
     * Stores the focus circle. An existing focus object is updated field by field, and a null
     * argument clears the focus. A radius within 0.0001 of the furthest-corner distance counts as
     * full cover and becomes Float.MAX_VALUE. With a distance of 500, a radius of 499.99995
     * becomes the marker. The view is invalidated in every case so the next draw uses the new
     * focus.
     */
    fun setFocusRegion(circle: RevealCircle?) {
        val view = this.secondary as View
        if (circle != null) {
            var focusRegion = this.items as RevealCircle?
            if (focusRegion == null) {
                focusRegion = RevealCircle(circle)
                this.items = focusRegion
            } else {
                focusRegion.centerX = circle.centerX
                focusRegion.centerY = circle.centerY
                focusRegion.radius = circle.radius
            }
            if (circle.radius + 0.0001f >= Distances.toFurthestCorner(circle.centerX, circle.centerY, view.width, view.height)) {
                (this.items as RevealCircle).radius = Float.MAX_VALUE
            }
        } else {
            this.items = null
        }
        view.invalidate()
    }

    /**
     * Invalidates the view so drawSpotlight picks up the new drawable on the next draw.
     */
    fun setBackgroundDrawable(drawable: Drawable?) {
        this.extra = drawable
        (this.secondary as View).invalidate()
    }

    /**
     * Changing the scrim color invalidates the view. An alpha of 0 turns the scrim off in
     * drawSpotlight.
     */
    fun setPaintColor(color: Int) {
        (this.tertiary as Paint).color = color
        (this.secondary as View).invalidate()
    }

    /**
     * Opens the readable database while holding the state's lock. It also raises the open count
     * and records the current thread before wrapping the handle, so these updates do not
     * interleave with other threads using the same state. The session closes through
     * DbCloseCallback when the use block exits, including on an exception. Each row becomes a
     * RawCard, and an empty cursor gives an empty list. If the database is still null after
     * opening, the non-null assertion throws.
     */
    fun queryCards(ids: Set<*>): ArrayList<RawCard> {
        val cards = ArrayList<RawCard>(ids.size)
        val queryArgs = IdListArgs(ids, 10)
        val opener = this.primary as DbOpener
        val state = opener.state as DatabaseState
        val database = synchronized(state) {
            state.database = (state.helper as SQLiteOpenHelper).readableDatabase
            state.openCount++
            val threads = state.threads as LinkedHashSet<Thread>
            threads.add(Thread.currentThread())
            (state.database as SQLiteDatabase?)!!
        }
        val handle = opener.wrap(database)
        val session = CursorSession(DbCloseCallback(handle, 1), io.bidmachine.media3.exoplayer.analytics.q_2(13, handle, queryArgs))
        session.use {
            val cursor = it.cursor()
            if (cursor.count != 0 && cursor.moveToFirst()) {
                do {
                    val row = CardCursorRow(this, cursor)
                    cards.add(RawCard(row.id, row.data))
                    row.consumed = true
                } while (cursor.moveToNext())
            }
        }
        return cards
    }

    /**
     * Does nothing if the action has no subscription. Otherwise it closes the handle. If the
     * weakly held view is still alive, it also removes the action from that view's set.
     */
    fun detachAction(action: SightAction) {
        val subscription = (this.items as HashMap<SightAction, ActionSubscription>).remove(action) ?: return
        subscription.handle.close()
        val view = subscription.viewRef.get() as View? ?: return
        val viewActions = (this.tertiary as WeakHashMap<View, MutableSet<SightAction>>)[view]
        viewActions?.remove(action)
    }

    /**
     * Updates a view's sight actions. The first time a Subscriber view is seen, a release handle
     * is registered on it and the view is marked in a weak map. Previous actions not in the new
     * list are closed, and new ones are subscribed to their isEnabled value. For example, previous
     * {A, B} and new [B, C] keep B, close A, subscribe C, and store {B, C}.
     */
    fun bindActions(view: View, div2View: Div2View, actions: List<SightAction>, resolver: ValueResolver, div: DivItem) {
        val trackedViews = this.extra as WeakHashMap<View, Unit>
        if (!trackedViews.containsKey(view) && view is Subscriber) {
            view.addSubscription(ViewReleaseHandle(2, this, view))
            trackedViews[view] = Unit
        }
        val viewActionsMap = this.tertiary as WeakHashMap<View, MutableSet<SightAction>>
        val viewActions: Set<SightAction> = viewActionsMap[view] ?: emptySet()
        val keptActions = actions.intersect(viewActions)
        val updatedActions = keptActions.toMutableSet()
        val subscriptions = this.items as HashMap<SightAction, ActionSubscription>
        for (action in viewActions) {
            if (!keptActions.contains(action)) {
                val subscription = subscriptions.remove(action)
                if (subscription != null) {
                    subscription.handle.close()
                }
            }
        }
        for (action in actions) {
            if (!keptActions.contains(action)) {
                updatedActions.add(action)
                // Detaching first closes any subscription the action still holds, including one
                // for a different view, and removes it from that view's set. This keeps one
                // subscription per action.
                detachAction(action)
                val handle = action.isEnabled().observe(
                    resolver,
                    BoundsChangeListener(this, div2View, resolver, view, div, action)
                )
                subscriptions[action] = ActionSubscription(handle, view)
            }
        }
        viewActionsMap[view] = updatedActions
    }

    companion object {
        @JvmStatic
        fun withResolver(divs: List<*>, resolver: ValueResolver): ArrayList<DivWithResolver> {
            return (divs as List<DivItem>).mapTo(ArrayList(divs.size)) { DivWithResolver(it, resolver) }
        }

        @JvmStatic
        fun databaseError(holder: DivStateHolder, cause: RuntimeException, detail: String): StorageException {
            val message = "Unexpected exception on database access: $detail"
            return StorageException(message, cause, null)
        }

        @JvmStatic
        fun requireColumnIndex(holder: DivStateHolder, cursor: Cursor, column: String): Int {
            val index = cursor.getColumnIndex(column)
            if (index < 0) {
                throw IllegalStateException("Column '$column' not found in cursor")
            }
            return index
        }

        @JvmStatic
        fun applyLabelFor(holder: DivStateHolder, validator: InputValidator, value: String, view: DivInputView, div2View: Div2View) {
            val valid = validator.check.matches(value)
            div2View.y(validator.variableName, valid.toString())
            val labelId = validator.labelId
            val error = IllegalArgumentException("Can't find label with id '$labelId'")
            val dataTag = div2View.dataTag
            val divData = div2View.divData
            val errorSink = (holder.extra as r_2).b(dataTag, divData)
            val idProvider = div2View.`getViewComponent$div_release`().g()
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val id = idProvider.idFor(labelId)
                if (id != -1) {
                    val label = view.rootView.findViewById<View>(id)
                    if (label != null) {
                        label.labelFor = if (!valid) view.id else -1
                    } else {
                        errorSink.report(error)
                    }
                } else {
                    errorSink.report(error)
                }
            } else {
                view.addOnLayoutChangeListener(LabelForLayoutListener(idProvider, validator, view, valid, errorSink, error))
            }
        }

        @JvmStatic
        fun applyGridSpans(view: View, resolver: ValueResolver, div: BaseDiv) {
            val columnSpanExpression = div.columnSpan()
            val columnParams = view.layoutParams as? DivLayoutParams
            if (columnParams != null) {
                val span = if (columnSpanExpression != null) {
                    val longValue = (columnSpanExpression.evaluate(resolver) as Number).toLong()
                    // Clamp values outside the int range
                    val high = longValue shr 31
                    if (high != 0L && high != -1L) {
                        if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        longValue.toInt()
                    }
                } else {
                    1
                }
                if (columnParams.a() != span) {
                    val number: Number = span
                    val property = columnParams.e
                    property.value = if (number.toDouble() <= 0.0) property.defaultValue as Number else number
                    view.requestLayout()
                }
            }
            // Uses the same clamping and default rules as the column span, but reads c() and
            // writes property f.
            val rowSpanExpression = div.rowSpan()
            val rowParams = view.layoutParams as? DivLayoutParams
            if (rowParams != null) {
                val span = if (rowSpanExpression != null) {
                    val longValue = (rowSpanExpression.evaluate(resolver) as Number).toLong()
                    // Clamp values outside the int range
                    val high = longValue shr 31
                    if (high != 0L && high != -1L) {
                        if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        longValue.toInt()
                    }
                } else {
                    1
                }
                if (rowParams.c() != span) {
                    val number: Number = span
                    val property = rowParams.f
                    property.value = if (number.toDouble() <= 0.0) property.defaultValue as Number else number
                    view.requestLayout()
                }
            }
        }

        @JvmStatic
        fun applyTextAlignment(view: DivInputView, horizontal: HorizontalAlignment?, vertical: VerticalAlignment?) {
            view.gravity = com.facebook.applinks.b_2.J(horizontal, vertical)
            view.textAlignment = when (horizontal) {
                HorizontalAlignment.LEFT -> View.TEXT_ALIGNMENT_VIEW_START
                HorizontalAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
                HorizontalAlignment.RIGHT -> View.TEXT_ALIGNMENT_VIEW_END
                HorizontalAlignment.START -> View.TEXT_ALIGNMENT_VIEW_START
                HorizontalAlignment.END -> View.TEXT_ALIGNMENT_VIEW_END
                null -> View.TEXT_ALIGNMENT_VIEW_START
            }
        }

        @JvmStatic
        fun createPreferencesQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): DivStateHolder {
            val queue = DivStateHolder(0)
            queue.items = ArrayDeque<String>()
            queue.primary = preferences
            queue.secondary = "topic_operation_queue"
            queue.tertiary = ","
            queue.extra = executor
            synchronized(queue.items as ArrayDeque<*>) {
                (queue.items as ArrayDeque<String>).clear()
                val stored = (queue.primary as SharedPreferences).getString(queue.secondary as String, "")
                // Restore the persisted entries, one per separator-delimited token
                if (!TextUtils.isEmpty(stored) && stored!!.contains(queue.tertiary as String)) {
                    val entries = stored.split(Regex(queue.tertiary as String))
                    for (entry in entries) {
                        if (!TextUtils.isEmpty(entry)) {
                            (queue.items as ArrayDeque<String>).add(entry)
                        }
                    }
                }
            }
            return queue
        }

        @JvmStatic
        fun createTables(db: DbHandle) {
            try {
                db.execute("\n    CREATE TABLE IF NOT EXISTS cards(\n    layout_id TEXT NOT NULL PRIMARY KEY,\n    card_data BLOB NULLABLE,\n    metadata BLOB NULLABLE,\n    group_id TEXT NOT NULL)")
                db.execute("\n    CREATE TABLE IF NOT EXISTS template_references(\n    group_id TEXT NOT NULL,\n    template_id TEXT NOT NULL,\n    template_hash TEXT NOT NULL,\n    PRIMARY KEY(group_id, template_id))")
                db.execute("\n    CREATE TABLE IF NOT EXISTS templates(\n    template_hash TEXT NOT NULL PRIMARY KEY,\n    template_data BLOB NULLABLE)")
                db.execute("\n    CREATE TABLE IF NOT EXISTS raw_json(\n    raw_json_id TEXT NOT NULL PRIMARY KEY,\n    raw_json_data BLOB NULLABLE)")
            } catch (e: SQLException) {
                throw SQLException("Create tables", e)
            }
        }
    }
}
