/*
 * Bundles several unrelated roles behind seven untyped slots, and each constructor or setter
 * decides what those slots hold. The same slots serve several purposes: a dependency container
 * that checks each request against declared key sets before delegating, an EGL display, context
 * and window-surface manager, a canvas painter for backgrounds and borders, an ad-show callback
 * relay that fires tracking URLs and then tells an AdShowListener, a reader of streamed
 * config-update messages with delayed retries, and a chained builder whose setters fill slots that
 * zzh later reads. Each method casts the slots back to the types its own role expects. Calling a
 * method meant for another role fails at the first cast. Within the EGL role, setUpContext must
 * run before createWindowSurface, and releaseSurface undoes createWindowSurface.
 */
package app.render2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.util.DisplayMetrics
import android.util.Log

import ce.w_2
import com.google.firebase.components.ComponentContainer as d_2
import com.google.firebase.components.DependencyException as n_2
import com.google.firebase.components.Qualified as v_2
import com.google.firebase.events.Publisher
import com.google.firebase.inject.Deferred as t
import com.google.firebase.inject.Provider

import com.facebook.share.model.ShareContent
import com.facebook.share.model.SharePhoto
import com.google.android.gms.internal.ads.h8_2
import com.google.android.gms.internal.ads.m8_2
import com.google.android.gms.internal.ads.zzcsc
import com.google.android.gms.internal.ads.zzcvz
import com.google.android.gms.internal.ads.zzcxy
import com.google.android.gms.internal.ads.zzcyr
import com.google.android.gms.internal.ads.zzcyv
import com.google.android.gms.internal.ads.zzdfc
import com.google.android.gms.internal.ads.zzdjy
import com.google.android.gms.internal.ads.zzdkc
import com.google.android.gms.internal.ads.zzdkd
import com.google.android.gms.internal.ads.zzdvq
import com.google.android.gms.internal.ads.zzelo
import com.google.android.gms.internal.ads.zzelq
import com.google.android.gms.internal.ads.zzepk
import com.google.android.gms.internal.ads.zzfdr
import com.google.android.gms.internal.ads.zzfeo
import com.google.android.gms.internal.ads.zzfez
import com.google.android.gms.internal.ads.zzfgk
import com.google.android.gms.internal.ads.zzfgn
import com.google.android.gms.internal.ads.zzfgq
import com.google.android.gms.internal.ads.zzfiu
import com.google.android.gms.internal.ads.zzhkx
import com.google.android.gms.internal.ads.zzhky
import com.google.firebase.messaging.p_2
import com.moloco.sdk.internal.ortb.model.b0_2
import com.moloco.sdk.internal.publisher.e0_2
import com.moloco.sdk.internal.publisher.f0_2
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.f_2
import com.moloco.sdk.internal.publisher.nativead.ui.templates.l
import com.moloco.sdk.internal.publisher.nativead.ui.templates.m_2
import com.moloco.sdk.internal.publisher.s_2
import com.moloco.sdk.internal.r_2
import com.moloco.sdk.internal.services.i
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd

import kotlinx.coroutines.launch

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Random
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import lf.k

import expression.ExpressionResolver as h

import org.json.JSONException
import org.json.JSONObject

import zk.df_2
import zk.ed_2
import zk.ff

/**
 * Implements the container, ad-builder and ad-show interfaces so one instance can be handed to any
 * of them, but a given instance only carries the slot contents for the role it was built for.
 */
open class EglAdRenderer : d_2, zzdkc, zzfez, zzfgn, e0_2 {
    // General-purpose slots; what each one holds depends on the constructor and role in use.
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
    @JvmField var seventh: Any? = null

    /**
     * Native-ad role: the title, description, icon, media, call-to-action, action callback and
     * view provider go into first to seventh in that order; description, media, action and
     * viewProvider may be null.
     */
    constructor(
        title: l,
        description: l?,
        icon: l,
        media: m_2?,
        cta: l,
        action: Function0<*>?,
        viewProvider: f_2?
    ) {
        first = title
        second = description
        third = icon
        fourth = media
        fifth = cta
        sixth = action
        seventh = viewProvider
    }

    /**
     * Stored-value role: fourth and fifth are ab.m_2 holders built with this instance and a false
     * or true flag, sixth comes from aa.f_2(8), and seventh starts as an unmarked null reference;
     * updateStoredValue later works through fifth and uses third as the worker.
     */
    constructor(key: String?, storage: EglAdRenderer?, worker: p_2?) {
        fourth = ab.m_2(this, false)
        fifth = ab.m_2(this, true)
        sixth = aa.f_2(8)
        seventh = AtomicMarkableReference<Any?>(null, false)
        first = key
        second = je.g(storage)
        third = worker
    }

    /**
     * Canvas role: resolves the border once, fixing the stroke paint in sixth and the corner radii
     * in seventh that drawShape uses for every later shape.
     */
    constructor(metrics: DisplayMetrics, border: ff?, background: df_2?, canvas: Canvas, resolver: h) {
        first = metrics
        second = border
        third = background
        fourth = canvas
        fifth = resolver
        val paint = Paint()
        sixth = paint
        val noRadius: Long? = null
        if (border != null) {
            val radius = border.a
            // The resolved radius, or null when the border has none, is converted with the display
            // metrics before use.
            val cornerRadius = com.facebook.applinks.b_2.F(
                if (radius != null) radius.a(resolver) as Long? else noRadius,
                metrics
            ).toFloat()
            // Path.addRoundRect takes an x and y radius for each of the four corners, so one value
            // fills all eight entries; a converted radius of 8 gives eight 8f values.
            seventh = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            val stroke = border.b
            paint.strokeWidth = a.a_2.Q(stroke, resolver, metrics)
            if (stroke != null) {
                val color = stroke.a
                if (color != null) {
                    // When the stroke or its colour is null, the paint keeps its default colour.
                    paint.color = (color.a(resolver) as Number).toInt()
                }
            }
        } else {
            // Without a border the paint keeps its defaults and drawShape gets no radii from this
            // slot.
            seventh = null
        }
    }

    /**
     * Leaves every slot null; setters such as zza to zzf or readFrom fill them afterwards.
     */
    constructor()

    /**
     * Container role: first to fifth hold the declared keys for direct, provider, deferred, set
     * and set-provider requests, sixth an event set and seventh the delegate container. Every
     * lookup checks its own set before delegating and throws DependencyException for undeclared
     * keys.
     */
    override fun <T> get(anInterface: Class<T>): T {
        // Turning the class into an unqualified key lets it match dependencies declared by class
        // alone.
        val qualified = v_2.unqualified(anInterface)
        if (!(first as Set<*>).contains(qualified)) {
            val message = "Attempting to request an undeclared dependency $anInterface."
            throw n_2(message)
        }
        val value = (seventh as d_2).get(anInterface)
        // For Publisher only, the delegate's value is replaced by a w_2 built from the set in sixth.
        if (anInterface != Publisher::class.java) {
            return value
        }
        value as Publisher?
        val allowedEvents = sixth as Set<*>?
        return w_2(allowedEvents, value) as T
    }

    /**
     * Deferred requests are checked against third, separately from direct ones, so a key declared
     * only as direct is rejected here.
     */
    override fun <T> getDeferred(qualified: v_2<T>): t<T> {
        if (!(third as Set<*>).contains(qualified)) {
            throw n_2("Attempting to request an undeclared dependency Deferred<$qualified>.")
        }
        return (seventh as d_2).getDeferred(qualified)
    }

    /**
     * Converts to an unqualified key and reuses the Qualified overload, so the same declared-set
     * check applies.
     */
    override fun <T> getProvider(anInterface: Class<T>): Provider<T> {
        return getProvider(v_2.unqualified(anInterface))
    }

    override fun <T> get(qualified: v_2<T>): T {
        if (!(first as Set<*>).contains(qualified)) {
            throw n_2("Attempting to request an undeclared dependency $qualified.")
        }
        return (seventh as d_2).get(qualified)
    }

    /**
     * Provider requests are checked against second.
     */
    override fun <T> getProvider(qualified: v_2<T>): Provider<T> {
        if (!(second as Set<*>).contains(qualified)) {
            throw n_2("Attempting to request an undeclared dependency Provider<$qualified>.")
        }
        return (seventh as d_2).getProvider(qualified)
    }

    /**
     * Set-provider requests are checked against fifth.
     */
    override fun <T> setOfProvider(qualified: v_2<T>): Provider<Set<T>> {
        if (!(fifth as Set<*>).contains(qualified)) {
            throw n_2("Attempting to request an undeclared dependency Provider<Set<$qualified>>.")
        }
        return (seventh as d_2).setOfProvider(qualified)
    }

    /**
     * Ad-show role: fourth returns the current ad data or null, and sixth records a tracking URL
     * with a timestamp. A failure is recorded with its URL d and the error before the listener in
     * first is told, and a missing URL skips only the recording.
     */
    override fun g(internalError: r_2) {
        val adData = (fourth as Function0<*>).invoke() as b0_2?
        if (adData != null) {
            val url = adData.d
            if (url != null) {
                (sixth as com.moloco.sdk.internal.b0_2).a(url, System.currentTimeMillis(), internalError)
            }
        }
        val listener = first as AdShowListener?
        if (listener != null) {
            listener.onAdShowFailed(internalError.a)
        }
    }

    /**
     * Set requests are checked against fourth.
     */
    override fun <T> setOf(qualified: v_2<T>): Set<T> {
        if (!(fourth as Set<*>).contains(qualified)) {
            throw n_2("Attempting to request an undeclared dependency Set<$qualified>.")
        }
        return (seventh as d_2).setOf(qualified)
    }

    /**
     * A null list does nothing and null items are skipped; each photo goes through a builder and a
     * new SharePhoto built from it is appended to the ArrayList in seventh.
     */
    fun addPhotos(photos: List<*>?) {
        if (photos != null) {
            for (item in photos) {
                val photo = item as SharePhoto?
                if (photo != null) {
                    val target = seventh as ArrayList<Any?>
                    val builder = s8.g(4)
                    builder.v(photo)
                    target.add(SharePhoto(builder))
                }
            }
        }
    }

    /**
     * When retries reaches 0, the failure is logged and all listeners are notified. Otherwise
     * lf.b_2 is scheduled on the executor in sixth after a random whole-second delay of 0 to 3,
     * since nextInt(4) excludes 4. readUpdates starts this with 3.
     */
    fun execute(retries: Int, targetVersion: Long) {
        if (retries == 0) {
            kf.e("Unable to fetch the latest version of the template.")
            notifyListenersOfFailure()
            return
        }
        val delay = (seventh as Random).nextInt(4)
        val task = lf.b_2(this, retries, targetVersion)
        val unit = TimeUnit.SECONDS
        (sixth as ScheduledExecutorService).schedule(task, delay.toLong(), unit)
    }

    /**
     * Resolves name under the directory in second and removes it with everything beneath it; a
     * missing file or a failed delete goes unreported.
     */
    fun removeFile(name: String?) {
        val file = File(second as File?, name)
        if (file.exists() && deleteRecursive(file)) {
            file.path
            Log.isLoggable("FirebaseCrashlytics", 3)
        }
    }

    /**
     * Needs the display in fourth and the config in fifth from setUpContext, and makes the new
     * surface current with the context in sixth. Returns true only when the surface was made
     * current; every other outcome is passed to s_2.p with the EGL error and returns false.
     */
    fun createWindowSurface(nativeWindow: Any?): Boolean {
        if ((fourth as EGLDisplay?) == null) {
            throw RuntimeException("eglDisplay not initialized")
        }
        if ((fifth as EGLConfig?) == null) {
            throw RuntimeException("mEglConfig not initialized")
        }
        // Only one window surface is kept in seventh, so any earlier one is unbound and destroyed
        // first.
        releaseSurface()
        val display = (fourth as EGLDisplay?)!!
        val config = (fifth as EGLConfig?)!!
        // An attribute list holding only EGL_NONE requests a window surface with default
        // attributes.
        val attributes = intArrayOf(EGL14.EGL_NONE)
        var surface: EGLSurface? = null
        try {
            surface = EGL14.eglCreateWindowSurface(display, config, nativeWindow, attributes, 0)
        } catch (ignored: IllegalArgumentException) {
            // An unusable window is reported through eglGetError below
        }
        // Stored even when it is null or EGL_NO_SURFACE; releaseSurface skips both.
        seventh = surface
        if (surface != null && surface !== EGL14.EGL_NO_SURFACE) {
            if (!EGL14.eglMakeCurrent(fourth as EGLDisplay?, surface, surface, sixth as EGLContext?)) {
                val error = EGL14.eglGetError()
                s_2.p(error, "eglMakeCurrent")
                return false
            }
            return true
        }
        val error = EGL14.eglGetError()
        // A bad native window is reported twice, first with its own label and then with the
        // general one.
        if (error == EGL14.EGL_BAD_NATIVE_WINDOW) {
            s_2.p(error, "EGL_BAD_NATIVE_WINDOW")
        }
        s_2.p(error, "No surface")
        return false
    }

    /**
     * Unbinds the current context and surfaces before destroying the surface, and leaves the
     * display and the context alive. A null or EGL_NO_SURFACE value in seventh means there is
     * nothing to release.
     */
    fun releaseSurface() {
        val current = seventh as EGLSurface?
        if (current != null) {
            val noSurface = EGL14.EGL_NO_SURFACE
            if (current !== noSurface) {
                EGL14.eglMakeCurrent(fourth as EGLDisplay?, noSurface, noSurface, EGL14.EGL_NO_CONTEXT)
                val display = (fourth as EGLDisplay?)!!
                val surface = (seventh as EGLSurface?)!!
                EGL14.eglDestroySurface(display, surface)
                seventh = null
            }
        }
    }

    /**
     * Fills the shape first and then draws the border over it, so the stroke stays on top. radii
     * may be null for square corners and is read but never written.
     */
    fun drawShape(radii: FloatArray?, left: Float, top: Float, right: Float, bottom: Float) {
        val bounds = RectF()
        bounds.set(left, top, right, bottom)
        var strokeRadii: FloatArray? = null
        val background = third as df_2?
        val fill = if (background != null) background.b else null
        val canvas = fourth as Canvas
        val resolver = fifth as h
        // Only an ed_2 background is filled here; other background kinds draw nothing.
        if (fill is ed_2) {
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = (fill.a.a(resolver) as Number).toInt()
            val path = Path()
            path.reset()
            if (radii == null) {
                path.addRect(bounds, Path.Direction.CW)
            } else {
                path.addRoundRect(bounds, radii, Path.Direction.CW)
            }
            path.close()
            canvas.drawPath(path, paint)
        }
        val border = second as ff?
        if ((if (border != null) border.b else null) != null) {
            val strokeBounds = RectF()
            val stroke = border!!.b!!
            // The stroke is centred on the edge, so inset by half its width
            val inset = a.a_2.Q(stroke, resolver, first as DisplayMetrics) / 2
            // Example: bounds 0,0,100,50 with a 4px stroke give an inset of 2 and stroke bounds
            // 2,2,98,48, so the full stroke width stays inside the filled shape; each coordinate
            // is clamped at 0.
            strokeBounds.set(
                Math.max(0.0f, left + inset), Math.max(0.0f, top + inset), Math.max(0.0f, right - inset),
                Math.max(0.0f, bottom - inset)
            )
            if (radii != null) {
                // The clone keeps the caller's array, which the fill already used, unchanged.
                strokeRadii = radii.clone()
            }
            if (strokeRadii != null) {
                val length = strokeRadii.size
                for (index in 0 until length) {
                    // Each radius shrinks by the inset and is clamped at 0: 10 becomes 8, and 1
                    // becomes 0, which gives a square corner.
                    strokeRadii[index] = Math.max(0.0f, radii!![index] - inset)
                }
            }
            val path = Path()
            path.reset()
            if (strokeRadii == null) {
                path.addRect(strokeBounds, Path.Direction.CW)
            } else {
                path.addRoundRect(strokeBounds, strokeRadii, Path.Direction.CW)
            }
            path.close()
            // Uses the stroke paint set up in the constructor, not a fresh one.
            canvas.drawPath(path, sixth as Paint)
        }
    }

    override fun <T> getDeferred(anInterface: Class<T>): t<T> {
        return getDeferred(v_2.unqualified(anInterface))
    }

    /**
     * Launches h on the coroutine scope c of the service in second, then records the ad's click
     * URL f if present, and finally tells the listener.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        val service = second as i
        service.c.launch(block = com.moloco.sdk.internal.services.h(service, null))
        val adData = (fourth as Function0<*>).invoke() as b0_2?
        if (adData != null) {
            val url = adData.f
            if (url != null) {
                val currentTimeMillis = System.currentTimeMillis()
                (sixth as com.moloco.sdk.internal.b0_2).a(url, currentTimeMillis, null)
            }
        }
        val listener = first as AdShowListener?
        if (listener != null) {
            listener.onAdClicked(molocoAd)
        }
    }

    /**
     * Records the hide URL g if present, then tells the listener.
     */
    override fun onAdHidden(molocoAd: MolocoAd) {
        val adData = (fourth as Function0<*>).invoke() as b0_2?
        if (adData != null) {
            val url = adData.g
            if (url != null) {
                val currentTimeMillis = System.currentTimeMillis()
                (sixth as com.moloco.sdk.internal.b0_2).a(url, currentTimeMillis, null)
            }
        }
        val listener = first as AdShowListener?
        if (listener != null) {
            listener.onAdHidden(molocoAd)
        }
    }

    /**
     * Records the show URL e. If fifth yields a value, f0_2 is then launched with a timestamp
     * taken before the launch, so the coroutine's start time does not change it. The listener is
     * told last.
     */
    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        val adData = (fourth as Function0<*>).invoke() as b0_2?
        if (adData != null) {
            val url = adData.e
            if (url != null) {
                val currentTimeMillis = System.currentTimeMillis()
                (sixth as com.moloco.sdk.internal.b0_2).a(url, currentTimeMillis, null)
            }
        }
        val shownAd = (fifth as Function0<*>).invoke() as com.moloco.sdk.internal.publisher.h?
        if (shownAd != null) {
            val currentTimeMillis = System.currentTimeMillis()
            com.moloco.sdk.internal.scheduling.a_2.a.launch(
                block = f0_2(this, currentTimeMillis, shownAd, null)
            )
        }
        val listener = first as AdShowListener?
        if (listener != null) {
            listener.onAdShowSuccess(molocoAd)
        }
    }

    /**
     * Creates the directory under the base in fourth but not the file itself; the mkdirs result is
     * ignored, so the returned File may point into a directory that does not exist.
     */
    fun getFile(directory: String?, name: String?): File {
        val base = fourth as File?
        val folder = File(base, directory)
        folder.mkdirs()
        return File(folder, name)
    }

    /**
     * Reads a line stream where a JSON message may span several lines. Lines are collected until
     * one contains a closing brace, and each message is handled and then cleared. Reading stops
     * early when the feature is disabled or no listeners remain, and the reader and stream are
     * closed only after a normal exit from the loop.
     */
    @Throws(IOException::class)
    fun readUpdates(stream: InputStream) {
        val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
        var buffer = ""
        while (true) {
            val line = reader.readLine() ?: break
            buffer = buffer + line
            if (line.contains("}")) {
                // Keep only the outermost JSON object collected so far
                val start = buffer.indexOf('{')
                var end = buffer.lastIndexOf('}')
                var message = ""
                if (start >= 0 && end >= 0 && start < end) {
                    end++
                    message = buffer.substring(start, end)
                }
                buffer = message
                if (buffer.isEmpty()) {
                    continue
                }
                try {
                    val json = JSONObject(buffer)
                    // A disabled feature marks each listener's client through its d flag, then
                    // calls g and ends reading, since further messages would not be acted on.
                    if (json.has("featureDisabled") && json.getBoolean("featureDisabled")) {
                        val listener = fifth as k
                        kf.e("The server is temporarily unavailable. Try again in a few minutes.")
                        val client = listener.a
                        synchronized(client) {
                            client.d = true
                        }
                        listener.a.g()
                        break
                    }
                    // Locks this, as notifyListenersOfFailure does, so the listener set is read
                    // consistently.
                    val empty = synchronized(this) {
                        (first as Set<*>).isEmpty()
                    }
                    if (empty) {
                        break
                    }
                    if (json.has("latestTemplateVersionNumber")) {
                        val currentVersion = (third as lf.g).h.a.getLong("last_template_version", 0L)
                        val latestVersion = json.getLong("latestTemplateVersionNumber")
                        // Example: a stored version of 5 and a message carrying 7 start a fetch of
                        // 7 with three retries, while a message carrying 5 does nothing; a missing
                        // stored value counts as 0.
                        if (latestVersion > currentVersion) {
                            execute(3, latestVersion)
                        }
                    }
                } catch (exception: JSONException) {
                    // A message that fails to parse notifies every listener, but reading goes on
                    // with the next message.
                    kf.b_2("Unable to parse config update message.", exception.cause)
                    notifyListenersOfFailure()
                }
                buffer = ""
            }
        }
        reader.close()
        stream.close()
    }

    /**
     * Does nothing without a connection in second. Read errors are swallowed, and the connection
     * is disconnected on every path that reaches the try block.
     */
    fun readConnection() {
        val connection = (second as HttpURLConnection?) ?: return
        try {
            val inputStream = connection.inputStream
            readUpdates(inputStream)
            inputStream.close()
        } catch (ignored: IOException) {
        } finally {
            connection.disconnect()
        }
    }

    /**
     * For each listener, sets its client's d flag under that client's own lock, then calls g
     * outside that lock.
     */
    @Synchronized
    fun notifyListenersOfFailure() {
        for (item in first as Set<*>) {
            val listener = item as k
            val client = listener.a
            synchronized(client) {
                client.d = true
            }
            listener.a.g()
        }
    }

    /**
     * A null content leaves every slot unchanged. The ids list is wrapped as a read-only view, so
     * it still reflects later changes made through content.c.
     */
    fun readFrom(content: ShareContent?) {
        if (content != null) {
            second = content.b
            val ids = content.c
            third = if (ids == null) null else Collections.unmodifiableList(ids)
            first = content.d
            fourth = content.f
            fifth = content.g
            sixth = content.h
        }
    }

    /**
     * Under the holder's lock, the current value object decides through b whether the new value is
     * taken; when it is not, nothing is scheduled. When it is, the same object is re-stored with
     * its mark set to true.
     */
    fun updateStoredValue(value: String?) {
        val holder = fifth as ab.m_2
        synchronized(holder) {
            if (!((holder.b as AtomicMarkableReference<*>).reference as je.d_2).b(value)) {
                return
            }
            val reference = holder.b as AtomicMarkableReference<Any?>
            reference.set(reference.reference as je.d_2, true)
        }
        val task = androidx.work.impl.utils.a_2(holder, 1)
        val pending = holder.c as AtomicReference<Any?>
        // Schedule the write only if no other write is already pending
        do {
            if (pending.compareAndSet(null, task)) {
                ((holder.d as EglAdRenderer).third as p_2).A(task)
                break
            }
        } while (pending.get() == null)
    }

    /**
     * Stores the new value first so callbacks reading seventh see it, then calls every callback in
     * second in the order they were added.
     */
    fun update(value: hj.e?) {
        seventh = value
        val iterator = (second as LinkedHashSet<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * Fills fourth with the display, fifth with the config and sixth with the context, in the
     * order each depends on the previous one. Each failure throws a RuntimeException; initialize
     * and context failures clear their slot, while a display failure leaves EGL_NO_DISPLAY in
     * fourth. The returned wrapper holds the new context in a.
     */
    fun setUpContext(sharedContext: s2.b_2, recordable: Boolean): s2.b_2 {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        fourth = display
        if (display === EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("eglGetDisplay failed")
        }
        val version = IntArray(2)
        // The major and minor version numbers are written into indices 0 and 1.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            fourth = null
            throw RuntimeException("eglInitialize failed")
        }
        val initialized = fourth as EGLDisplay?
        // RGBA8888, renderable type ES2 (or ES2|ES3), two free slots for the recordable flag, EGL_NONE
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE,
            if ((first as aa.f_2).c >= 3) EGL14.EGL_OPENGL_ES2_BIT or EGLExt.EGL_OPENGL_ES3_BIT_KHR else EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE, 0, EGL14.EGL_NONE
        )
        // Indices 10 and 11 hold the EGL_NONE and 0 placeholders after the renderable-type value;
        // replacing them adds the recordable pair, and the final EGL_NONE still ends the list.
        if (recordable) {
            attributes[10] = EGLExt.EGL_RECORDABLE_ANDROID
            attributes[11] = 1
        }
        val configs = arrayOfNulls<EGLConfig>(1)
        val config: EGLConfig?
        if (!EGL14.eglChooseConfig(initialized, attributes, 0, configs, 0, 1, IntArray(1), 0)) {
            config = null
        } else {
            config = configs[0]
        }
        fifth = config
        if (config == null) {
            throw RuntimeException("chooseConfig failed")
        }
        val currentDisplay = (fourth as EGLDisplay?)!!
        val currentConfig = (fifth as EGLConfig?)!!
        val shared = sharedContext.a()
        // The client version, 3 or 2, uses the same first.c test as the renderable type, so the
        // context matches the config chosen.
        val context = EGL14.eglCreateContext(
            currentDisplay, currentConfig, shared,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, if ((first as aa.f_2).c >= 3) 3 else 2, EGL14.EGL_NONE), 0
        )
        sixth = context
        if (context == null || context === EGL14.EGL_NO_CONTEXT) {
            sixth = null
            throw RuntimeException("createContext failed")
        }
        // No window surface exists right after setup; createWindowSurface fills this slot.
        seventh = null
        val result = s2.b_2()
        result.a = sixth as EGLContext?
        return result
    }

    /**
     * The builder setters each store one piece in a slot and return this for chaining; zzh reads
     * them back.
     */
    override fun zza(configuration: zzfdr?): zzcyr {
        third = configuration
        return this
    }

    override fun zzb(request: zzfeo?): zzcyr {
        second = request
        return this
    }

    override fun zzc(component: zzcsc?): zzdkc {
        seventh = component
        return this
    }

    override fun zzd(module: zzdjy?): zzdkc {
        sixth = module
        return this
    }

    override fun zze(eventModule: zzdfc?): zzdkc {
        fourth = eventModule
        return this
    }

    override fun zzf(adModule: zzcyv?): zzdkc {
        fifth = adModule
        return this
    }

    /**
     * zzhkx.zzc is applied to the four module slots with their classes before the build. New
     * zzcvz, zzfiu, zzcxy and zzdvq instances and zzelq.zza() are added to the slot values. None
     * of the setters write first, so the parent is whatever first already holds, which is null
     * after the no-arg constructor.
     */
    override fun zzh(): zzdkd {
        zzhkx.zzc(fourth as zzdfc?, zzdfc::class.java)
        zzhkx.zzc(fifth as zzcyv?, zzcyv::class.java)
        zzhkx.zzc(sixth as zzdjy?, zzdjy::class.java)
        zzhkx.zzc(seventh as zzcsc?, zzcsc::class.java)
        val component = seventh as zzcsc?
        val module = sixth as zzdjy?
        val cvz = zzcvz()
        val fiu = zzfiu()
        val cxy = zzcxy()
        val dvq = zzdvq()
        val eventModule = fourth as zzdfc?
        val adModule = fifth as zzcyv?
        val eloModule: zzelo = zzelq.zza()
        val request = second as zzfeo?
        val configuration = third as zzfdr?
        val parent = first as m8_2?
        return h8_2(parent, component, module, cvz, fiu, cxy, dvq, eventModule, adModule, eloModule, request, configuration)
    }

    /**
     * Reads zzb() from the zzhky in seventh and casts it to zzepk.
     */
    override fun zza_5(): zzepk? {
        return (seventh as zzhky).zzb() as zzepk?
    }

    /**
     * Reads zzb() from the zzhky in fifth.
     */
    override fun zzb(): zzfgq? {
        return (fifth as zzhky).zzb() as zzfgq?
    }

    /**
     * Reads the same seventh slot as zza_5 but casts the result to zzfgk.
     */
    override fun zza(): zzfgk? {
        return (seventh as zzhky).zzb() as zzfgk?
    }

    companion object {
        // Makes sure a directory exists at this path, removing a plain file in its way
        @JvmStatic
        @Synchronized
        fun prepareDirectory(file: File) {
            if (file.exists()) {
                if (file.isDirectory) {
                    return
                }
                file.toString()
                Log.isLoggable("FirebaseCrashlytics", 3)
                file.delete()
            }
            if (!file.mkdirs()) {
                file.toString()
            }
        }

        @JvmStatic
        fun deleteRecursive(file: File): Boolean {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    deleteRecursive(child)
                }
            }
            return file.delete()
        }

        @JvmStatic
        fun asListOrEmpty(items: Array<Any?>?): List<Any?> {
            return if (items == null) Collections.emptyList() else items.asList()
        }
    }
}
