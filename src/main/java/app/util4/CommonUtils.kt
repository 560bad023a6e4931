/*
 * Collects standalone helpers in a companion object: Compose pointer handling that reports press
 * and release, JSON parsers that build model objects from layout, gradient and event-mapping JSON,
 * and screen measurement stored in ResHelper. It also holds analytics logging, immutable
 * collection copies and small numeric and error helpers. Most functions read only their arguments;
 * initScreenInfo instead writes appContext, ResHelper fields and
 * AnalyticsRegistry.sessionStartTime. detectTouchGestures relies on awaitPointerPass to wait for
 * each gesture to end. The companion's fields are process-wide mutable state with no locking.
 */
package app.util4

import android.content.Context
import android.graphics.Point
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.analytics.AnalyticsRegistry
import app.analytics2.EventTracker
import app.colordetail.ColorGameStats
import app.res.ResHelper
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzfh
import com.google.android.gms.internal.play_billing.zzfj
import com.moloco.sdk.publisher.MediationInfo
import io.ktor.http.HttpMessageBuilder
import io.ktor.utils.io.ByteReadChannel
import java.io.EOFException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.absoluteValue
import org.json.JSONException
import org.json.JSONObject
import r2.LifecycleCallbacks
import t1.b_2
import zk.ab_2
import zk.b3_2
import zk.b4_2
import zk.b5_2
import zk.d2
import zk.e6_2
import zk.ec
import zk.f0_2
import zk.h5_2
import zk.i0_2
import zk.i7_2
import zk.j3_2
import zk.jf_2
import zk.kh
import zk.m0_2
import zk.oa_2
import zk.oc_2
import zk.q4_2
import zk.ra_2
import zk.sf
import zk.uf_2

abstract class CommonUtils : LifecycleCallbacks {
    /**
     * Empty implementation, so the lifecycle callback does nothing unless a subclass overrides it.
     */
    override fun onCallback() {}

    /**
     * Everything here is static-like and shared by the whole process, so writes from one caller
     * are seen by all others.
     */
    companion object {
        /**
         * Set by initScreenInfo; reading it before that call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        var activity: ComponentActivity? = null
        var flags: Int = 0
        var timeBase: Long = 0
        var index: Int = 0
        var mode: Int = 0
        var soundPool: SoundPool? = null
        lateinit var colorDetail: ColorDetail
        var elapsedTime: Long = 0
        var startTime: Long = 0

        /**
         * The wrapped region runs from offset 0 to content.size, so the channel exposes the whole
         * array.
         */
        fun wrapBytes(content: ByteArray): ByteReadChannel = ByteReadChannel(ByteBuffer.wrap(content, 0, content.size))

        /**
         * Returns the first change once every pointer is up, or null as soon as any pointer is
         * consumed or leaves the bounds extended by extendedTouchPadding.
         */
        suspend fun AwaitPointerEventScope.awaitPointerPass(): PointerInputChange? {
            var event = awaitPointerEvent(PointerEventPass.Initial)
            while (true) {
                val currentChanges = event.changes
                // Only when all pointers have lifted together does the gesture count as a normal
                // release.
                if (currentChanges.all { it.changedToUp() }) {
                    return currentChanges[0]
                }
                // A consumed change means another handler took the event, and an out-of-bounds
                // change means the finger slid away; either one cancels.
                for (change in currentChanges) {
                    if (change.isConsumed || change.isOutOfBounds(
                            size,
                            extendedTouchPadding
                        )
                    ) {
                        return null
                    }
                }
                // The Final pass shows whether a handler consumed the event after this one saw it
                // in the Initial pass; waiting on it before the next Initial event catches such
                // late consumption.
                event = awaitPointerEvent(PointerEventPass.Final)
                if (event.changes.any { it.isConsumed }) return null
                event = awaitPointerEvent(PointerEventPass.Initial)
            }
        }

        suspend fun detectTouchGestures(
            scope: PointerInputScope,
            function: Function1<Boolean, Unit>
        ) {
            // Each gesture reports true when the first finger goes down and false when it lifts or
            // the gesture is cancelled.
            scope.awaitEachGesture {
                // requireUnconsumed = false lets a press start a gesture here even if another
                // handler already consumed the down event.
                awaitFirstDown(requireUnconsumed = false)
                function(true)
                // The result is ignored, so a release and a cancellation both lead to the same
                // false report.
                awaitPointerPass()
                function(false)
            }
        }

        /**
         * Builds one header value from a fixed SDK token plus optional parts, each ending in a
         * semicolon; with info and s both null only the token is sent.
         */
        fun putUserAgentHeader(o: HttpMessageBuilder, s: String?, info: MediationInfo?) {
            val builder = StringBuilder()
            builder.append("MolocoSDK/3.0.1;")
            if (info != null) {
                // The mediator part comes before the Android part, so the segment order is fixed
                // whatever is supplied.
                builder.append("Mediator/" + info.name + ";")
            }
            if (s != null) {
                builder.append("Android/$s;")
            }
            o.headers.append("X-Moloco-User-Agent", builder.toString())
        }

        /**
         * Always throws, so any code after a call to it never runs.
         */
        fun throwDiscardWriteError(count: Int, available: Int) {
            throw EOFException("Unable to discard $count bytes: only $available available for writing")
        }

        fun throwDiscardReadError(count: Int, available: Int) {
            throw EOFException("Unable to discard $count bytes: only $available available for reading")
        }

        /**
         * Kotlin's == handles null first: two nulls are equal, one null is not, otherwise equals()
         * decides.
         */
        fun areEqual(o1: Any?, o2: Any?): Boolean {
            return (o1 == o2)
        }

        /**
         * Returns view itself when it is a TextView, otherwise its descendant with id
         * android.R.id.message; anything else fails with IllegalArgumentException.
         */
        fun findMessageTextView(view: View): TextView {
            if (view is TextView) {
                // A TextView with no id is given the message id so later lookups by that id find
                // it; a TextView with a different id is rejected.
                if (view.id == View.NO_ID) {
                    view.id = android.R.id.message
                } else {
                    require(view.id == android.R.id.message) { "You must set the ID value of TextView to android.R.id.message" }
                }
                return view
            }
            // When no view has that id the result is null, so the require below fails for a
            // missing view and for a non-TextView alike.
            val messageTextView = view.findViewById<View>(android.R.id.message)
            require(messageTextView is TextView) { "You must include a TextView with an ID value of message (xml code: android:id=\"@android:id/message\", java code: view.setId(android.R.id.message))" }
            return messageTextView
        }

        /**
         * Reads each named field of json with the bk.d_2 helpers and the logger from b_2.e, then
         * passes the values to q4_2's constructor in positional order, so the argument order must
         * match that constructor. For alpha, height, visibility and width a null result is
         * replaced with the default held on q4_2 (F, G, H and I). custom_type is cast to a
         * non-null String, so a null result there throws instead of yielding a default.
         */
        fun parseDivContainer(c: mk.c_2, json: JSONObject): q4_2 {
            val logger: mk.d_2 = b_2.e(c, "env", json, "json")
            return q4_2(
                bk.d_2.k(
                    json,
                    "accessibility",
                    i0_2.l,
                    logger,
                    c
                ) as i0_2?,
                bk.d_2.l(
                    json,
                    "alignment_horizontal",
                    f0_2.n,
                    bk.d_2.a,
                    logger,
                    null,
                    q4_2.J
                ),
                bk.d_2.l(
                    json,
                    "alignment_vertical",
                    f0_2.o,
                    bk.d_2.a,
                    logger,
                    null,
                    q4_2.K
                ),
                bk.d_2.l(
                    json,
                    "alpha",
                    bk.g.h,
                    q4_2.M,
                    logger,
                    q4_2.F,
                    bk.m_2.d
                ) ?: q4_2.F,
                bk.d_2.p(
                    json,
                    "background",
                    zk.k.z,
                    logger,
                    c
                ),
                bk.d_2.k(json, "border", b3_2.i, logger, c) as b3_2?,
                bk.d_2.l(
                    json,
                    "column_span",
                    bk.g.i,
                    q4_2.N,
                    logger,
                    null,
                    bk.m_2.b
                ),
                bk.d_2.i(
                    json,
                    "custom_props",
                    bk.d_2.d,
                    bk.d_2.a,
                    logger
                ) as JSONObject?,
                bk.d_2.b(
                    json,
                    "custom_type",
                    bk.d_2.d
                ) as String,
                bk.d_2.p(
                    json,
                    "disappear_actions",
                    b5_2.s,
                    logger,
                    c
                ),
                bk.d_2.p(
                    json,
                    "extensions",
                    b4_2.w,
                    logger,
                    c
                ),
                bk.d_2.k(json, "focus", b4_2.G, logger, c) as e6_2?,
                bk.d_2.k(json, "height", ec.i, logger, c) as oc_2?
                    ?: q4_2.G,
                bk.d_2.i(
                    json,
                    "id",
                    bk.d_2.d,
                    bk.d_2.a,
                    logger
                ) as String?,
                bk.d_2.p(
                    json,
                    "items",
                    zk.k.g_3,
                    logger,
                    c
                ),
                bk.d_2.k(
                    json,
                    "margins",
                    h5_2.u,
                    logger,
                    c
                ) as h5_2?,
                bk.d_2.k(
                    json,
                    "paddings",
                    h5_2.u,
                    logger,
                    c
                ) as h5_2?,
                bk.d_2.l(
                    json,
                    "row_span",
                    bk.g.i,
                    q4_2.O,
                    logger,
                    null,
                    bk.m_2.b
                ),
                bk.d_2.p(
                    json,
                    "selected_actions",
                    m0_2.n,
                    logger,
                    c
                ),
                bk.d_2.p(
                    json,
                    "tooltips",
                    sf.l,
                    logger,
                    c
                ),
                bk.d_2.k(
                    json,
                    "transform",
                    uf_2.g,
                    logger,
                    c
                ) as uf_2?,
                bk.d_2.k(
                    json,
                    "transition_change",
                    zk.k.D,
                    logger,
                    c
                ) as j3_2?,
                bk.d_2.k(
                    json,
                    "transition_in",
                    zk.k.v,
                    logger,
                    c
                ) as d2?,
                bk.d_2.k(
                    json,
                    "transition_out",
                    zk.k.v,
                    logger,
                    c
                ) as d2?,
                bk.d_2.o(
                    json,
                    "transition_triggers",
                    q4_2.P,
                    logger
                ),
                bk.d_2.l(
                    json,
                    "visibility",
                    jf_2.H,
                    bk.d_2.a,
                    logger,
                    q4_2.H,
                    q4_2.L
                ) ?: q4_2.H,
                bk.d_2.k(json, "visibility_action", kh.s, logger, c) as kh?,
                bk.d_2.p(
                    json,
                    "visibility_actions",
                    kh.s,
                    logger,
                    c
                ),
                bk.d_2.k(json, "width", ec.i, logger, c) as oc_2?
                    ?: q4_2.I
            )
        }

        /**
         * center_x, center_y and radius fall back to oa_2.f, oa_2.g and oa_2.h when absent, while
         * colors is read with its own helper and the bk.m_2.f check, with no fallback.
         */
        fun parseRadialGradient(c: mk.c_2, json: JSONObject): oa_2 {
            val logger: mk.d_2 = b_2.e(c, "env", json, "json")
            return oa_2(
                bk.d_2.k(
                    json,
                    "center_x",
                    i7_2.y,
                    logger,
                    c
                ) as ra_2? ?: oa_2.f,
                bk.d_2.k(
                    json,
                    "center_y",
                    i7_2.y,
                    logger,
                    c
                ) as ra_2? ?: oa_2.g,
                bk.d_2.f(
                    json,
                    "colors",
                    oa_2.i,
                    logger,
                    c,
                    bk.m_2.f
                ),
                bk.d_2.k(
                    json,
                    "radius",
                    i7_2.A,
                    logger,
                    c
                ) as ab_2? ?: oa_2.h
            )
        }

        @Throws(JSONException::class)
        fun parseEventMapping(mapping: JSONObject): v7.c_2 {
            val eventName = mapping.getString("event_name")
            // Upper-casing with Locale.ENGLISH keeps the case mapping the same on every device
            // locale; a value that still matches no enum constant makes valueOf throw
            // IllegalArgumentException.
            val method = v7.b_2.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
            val eventType = v7.a_2.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
            val appVersion = mapping.getString("app_version")
            val pathArray = mapping.getJSONArray("path")
            val pathSteps = ArrayList<v7.e>()
            for (i in 0 until pathArray.length()) {
                val element = pathArray.getJSONObject(i)
                pathSteps.add(v7.e(element))
            }
            // path_type defaults to "absolute" when the key is missing.
            val pathType = mapping.optString("path_type", "absolute")
            val paramArray = mapping.optJSONArray("parameters")
            val parameters = ArrayList<v7.d_2>()
            // parameters is optional; without it the list stays empty and is still passed on.
            if (paramArray != null) {
                for (i in 0 until paramArray.length()) {
                    val element = paramArray.getJSONObject(i)
                    parameters.add(v7.d_2(element))
                }
            }
            // optString with no fallback gives an empty string, not null, for a missing
            // component_id or activity_name.
            val componentId = mapping.optString("component_id")
            val activityName = mapping.optString("activity_name")
            // The constructor takes componentId before pathType, which is a different order from
            // the reads above, so the arguments must stay in this order.
            return v7.c_2(
                eventName,
                method,
                eventType,
                appVersion,
                pathSteps,
                parameters,
                componentId,
                pathType,
                activityName
            )
        }

        /**
         * Folds the high 32 bits into the low 32 before truncating; for 0x1_0000_0002 the shift
         * gives 1, the xor gives 0x1_0000_0003, and toInt keeps 3.
         */
        fun hashLong(l1: Long): Int {
            return (l1 xor (l1 ushr 32)).toInt()
        }

        /**
         * Stores context on every call, but measures the screen only on the first call while
         * ResHelper.isDark is false, then sets it to true so later calls skip the measuring.
         */
        fun initScreenInfo(context: Context) {
            var stbDpi: Int
            appContext = context
            if (!ResHelper.isDark) {
                ResHelper.isDark = true
                val point = Point()
                // From API 30, maximumWindowMetrics gives the full window bounds; older versions
                // read the display's real size, which includes system bars.
                if (Build.VERSION.SDK_INT >= 30) {
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val bounds = wm.maximumWindowMetrics.bounds
                    point.x = bounds.width()
                    point.y = bounds.height()
                } else {
                    val wm =
                        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    wm.defaultDisplay?.getRealSize(point)
                }
                val dm = context.resources.displayMetrics
                ResHelper.screenWidth = point.x
                ResHelper.screenHeight = point.y
                ResHelper.density = dm.density
                ResHelper.scale = context.resources.configuration.fontScale.toFloat()
                var identifier = context.resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
                stbDpi = if (identifier > 0) context.resources.getDimensionPixelOffset(identifier) else 0

                if (stbDpi <= 0) {
                    // With no status_bar_height resource, the height is taken as 25 dp rounded to
                    // pixels; at density 2.0 that is 2.0 * 25 + 0.5 = 50.5, truncated to 50.
                    stbDpi = (ResHelper.density * 25.0f + 0.5f).toInt()
                }
                ResHelper.statusBarHeight = stbDpi
                identifier =
                    context.resources.getIdentifier(
                        "navigation_bar_height",
                        "dimen",
                        "android"
                    )
                if (identifier > 0) {
                    stbDpi = context.resources.getDimensionPixelOffset(identifier)
                }
                var isTablet = true
                // The low four bits of screenLayout hold the size class; for values up to 4 the
                // tablet check uses the physical diagonal.
                if ((context.resources.configuration.screenLayout and 0xf) <= 4) {
                    val metrics = context.resources.displayMetrics
                    val widthSquared = Math.pow((metrics.widthPixels / metrics.xdpi).toDouble(), 2.0)
                    // A screen diagonal of at least seven inches counts as a tablet
                    if (!(Math.sqrt(Math.pow((metrics.heightPixels / metrics.ydpi).toDouble(), 2.0) + widthSquared) >= 7.0)) {
                        isTablet = false
                    }
                }
                ResHelper.isTablet = isTablet
            }
            // The session start is set only while it is zero or negative, so later calls keep the
            // first timestamp.
            if (AnalyticsRegistry.sessionStartTime <= 0) {
                AnalyticsRegistry.sessionStartTime = System.currentTimeMillis()
            }
        }

        /**
         * Uses a tolerance rather than == 0f, so 0.00005f counts as zero and -0.0002f does not.
         */
        fun isZero(f: Float): Boolean {
            return (f.absoluteValue < 0.0001f)
        }

        // Bit 2 of flags replaces maxDelay with the default limit of one minute
        fun clampDelay(
            flags: Int,
            delay: Long,
            maxDelay: Long
        ): Long {
            // The limit applies after negative delays are raised to 0: with the flag set, a delay
            // of 90000 returns 60000, and -5 returns 0.
            val limit = if ((flags and 0x2) != 0) 60000L else maxDelay
            val d = if (delay < 0L) 0L else delay
            return if (d <= limit) d else limit
        }

        /**
         * Throws IllegalArgumentException for an empty argument list, then scans once, keeping the
         * first of any equal maximums.
         */
        fun maxOf(vararg ls: Long): Long {
            require(ls.isNotEmpty())
            var currentMax = ls[0]
            for (i in 1 until ls.size) {
                if (ls[i] > currentMax) {
                    currentMax = ls[i]
                }
            }
            return currentMax
        }

        /**
         * Sends one picture_gallery_press event with the paint id, source, location, category
         * names, sort category and today's press count from ColorGameStats.
         */
        fun logColorPressEvent(colorDetail: ColorDetail, colorSourceData: ColorSourceData) {
            val bundle: Bundle = Bundle()
            bundle.putString("id", colorDetail.paintId)
            bundle.putString("reason", colorSourceData.source)
            bundle.putInt("location", colorSourceData.location)
            bundle.putString("all_category_type", colorDetail.colorBean.categoryNames)
            bundle.putString("sorting_type", colorSourceData.category)
            bundle.putInt("img_number", ColorGameStats.todayPressCount)
            val type: String?
            if (colorDetail.colorBean.unlockType != 0) {
                type = "ad_reward"
            } else {
                type = "normal"
            }
            bundle.putString("specific_type", type)



            EventTracker.logEveryTime(bundle, "picture_gallery_press")
        }

        /**
         * Lists of two or more elements are copied into a new ArrayList first, so later changes to
         * the source do not show through; empty and single-element lists get the shared immutable
         * forms.
         */
        fun <T> immutableListCopy(list: List<T>): List<T> = when (list.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(list.first())
            else -> Collections.unmodifiableList(ArrayList(list))
        }

        /**
         * LinkedHashMap keeps the source map's iteration order in the copy; a single entry is
         * stored directly as a singleton map.
         */
        fun <K, V> immutableMapCopy(map: Map<K, V>): Map<K, V> = when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry: Map.Entry<K, V> = map.entries.first()
                Collections.singletonMap(entry.key, entry.value)
            }
            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

        /**
         * The inner builder receives billingResult's response code and debug message, then the
         * responseCode argument; it is then set on the outer builder together with subCode, and
         * zzc builds the result, which is cast to zzfb.
         */
        fun buildBillingResult(responseCode: Int, subCode: Int, billingResult: BillingResult): zzfb {
            val builder = zzfb.zzu()
            val outerBuilder: zzfh =
                zzfj.zzu()
            outerBuilder.zzj(billingResult.responseCode)
            outerBuilder.zzi(billingResult.debugMessage)
            outerBuilder.zzk(responseCode)
            builder.zzi(outerBuilder)
            builder.zzj(subCode)
            return builder.zzc() as zzfb
        }
    }
}
