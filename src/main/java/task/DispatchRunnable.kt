/*
 * Runs one of many small, unrelated jobs chosen by kind, with target cast to whatever type that
 * job expects. A target of the wrong type for its kind throws ClassCastException inside run. Most
 * kinds do a single step: they answer a billing listener with a fixed result, release media sample
 * queues, fetch a URL, or show a toast. Kinds 20 and 25 repost this same instance on a view, which
 * makes a ticking loop that ends when elapsed time reaches the duration, so target and kind must
 * not change during that loop. Any kind above 28 binds a remote service.
 */
package task

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.activity.ComponentActivity

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.e0_2
import com.android.billingclient.api.g
import com.explorestack.iab.mraid.MraidAdView
import com.explorestack.iab.mraid.MraidView
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.facebook.internal.p0_2
import com.google.android.gms.common.ConnectionResult
import gmsapi.zaaw
import gmsapi.zabq
import gmsapi.zact
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.appset.zzl
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.k
import com.google.firebase.messaging.p_2

import app.crash.CrashReporter
import app.util4.CommonUtils
import app.worker.WorkerTask

import common.IdGenerator
import completion.ResultCallback
import config.ConfigFetcher
import controls.CountdownTimer
import controls.Logger
import controls.OverlayRenderer
import controls.PendingAction
import controls.ProgressControl
import delivery.ResultHandler
import extractor.Extractor
import ignite.IgniteServiceConnection
import installations.InstallationsClient
import mraid.MraidInteractor as MraidPresenter
import mraid.ViewPreDrawListener
import scheduling.TaskRunner
import source.ProgressMarginLambda
import toast.AppToast
import toast.BypassToast
import toast.SafeToast
import toast.SystemToast
import toast.ToastManager
import toast.WindowToast
import viewutil.DebugFooter
import viewutil.ViewsReadyWaiter

import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/**
 * Target is untyped and every branch casts it, so the caller must pair each target with the right
 * kind.
 */
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The store is cleared through zze only when an expiry is set (not -1) and the
                // clock is strictly past it, so an expiry equal to the current time is kept.
                val appSetIdStore = this.target as zzl
                val expiry = appSetIdStore.zza()
                if (expiry != -1L && DefaultClock.getInstance().currentTimeMillis() > expiry) {
                    zzl.zze(appSetIdStore.a)
                }
                return
            }

            1 -> {
                val period = this.target as ProgressMarginLambda
                // Each queue is reset, and any DRM session is released with the queue's own
                // dispatcher, so reuse after this never touches a released session.
                for (queue in period.sampleQueues) {
                    queue.reset(true)
                    val session = queue.drmSession
                    if (session != null) {
                        session.release(queue.drmEventDispatcher)
                        queue.drmSession = null
                        queue.downstreamFormat = null
                    }
                }
                // The extractor is nulled after release, so a second run does not release it
                // again; input is cleared whether or not an extractor existed.
                val holder = period.extractorHolder
                val extractor = holder.extractor as Extractor?
                if (extractor != null) {
                    extractor.release()
                    holder.extractor = null
                }
                holder.input = null
                return
            }

            // Kinds 2 through 6 each answer a billing callback with the shared result e0_2.k, so
            // each callback still gets a reply.
            2 -> {
                (this.target as com.android.billingclient.api.b_2).a(e0_2.k)
                return
            }

            3 -> {
                val listener = this.target as PurchasesResponseListener
                listener.onQueryPurchasesResponse(e0_2.k, zzu.zzk())
                return
            }

            4 -> {
                val eVar = this.target as c0_2
                // Two fields on f are reset to 0 and null before d receives the result.
                eVar.f.a = 0
                eVar.f.f = null
                eVar.d(e0_2.k)
                return
            }

            5 -> {
                // Product details get an empty list, not null.
                val k1 = e0_2.k
                (this.target as ProductDetailsResponseListener).onProductDetailsResponse(k1, ArrayList())
                return
            }

            // Purchase history gets a null record list, unlike the empty list in kind 5.
            6 -> {
                (this.target as PurchaseHistoryResponseListener).onPurchaseHistoryResponse(e0_2.k, null)
                return
            }

            7 -> {
                // Old child views and the component API are dropped first. A fresh API is then
                // created for the view's context, attached, and only then initialized with the
                // stored constructor params.
                val mediaView = this.target as MediaView
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi =
                    DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                        .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
                return
            }

            8 -> {
                // Nested crash guards: each failure is reported by the next outer level
                if (CrashReporter.isTracked(this)) {
                    return
                }
                // The innermost catch reports a throw from q0_2.a directly; the outer catches only
                // receive throwables raised by isTracked or reportCrash themselves.
                val th: Throwable = try {
                    if (CrashReporter.isTracked(this)) {
                        return
                    }
                    val th2: Throwable = try {
                        if (CrashReporter.isTracked(this)) {
                            return
                        }
                        try {
                            com.facebook.internal.q0_2.a(this.target as p0_2)
                            return
                        } catch (th4: Throwable) {
                            CrashReporter.reportCrash(this, th4)
                            return
                        }
                    } catch (th3: Throwable) {
                        th3
                    }
                    CrashReporter.reportCrash(this, th2)
                    return
                } catch (th5: Throwable) {
                    th5
                }
                CrashReporter.reportCrash(this, th)
                return
            }

            9 -> {
                // Cancels availability error notifications for the context held in c, using the
                // object in d.
                val lVar2 = this.target as zaaw
                val context = lVar2.c
                lVar2.d.cancelAvailabilityErrorNotifications(context)
                return
            }

            10 -> {
                (this.target as zabq).f()
                return
            }

            // Passes zae a ConnectionResult built with status code 4.
            11 -> {
                (this.target as zact).i.zae(ConnectionResult(4))
                return
            }

            12 -> {
                val client = this.target as com.google.android.gms.common.api.internal.b_2
                // The lock is taken before d runs and released in finally, so it is released even
                // when d throws.
                client.o.lock()
                try {
                    com.google.android.gms.common.api.internal.b_2.d(client)
                    return
                } finally {
                    client.o.unlock()
                }
            }

            13 -> {
                val view = this.target as View
                // The service is looked up by its string name; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                val systemService = view.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(view, 1)
                return
            }

            // The thread-local value is set only for the thread this runs on.
            14 -> {
                ((this.target as p_2).g_3 as ThreadLocal<Boolean>).set(true)
                return
            }

            15 -> {
                // Once k reads true this returns at once. k is set true just before
                // onOpenBrowserIntention, so that call happens at most once per view; an empty or
                // null f leaves k unset, so a later run can still try.
                val mraidAdView = ((this.target as WorkerTask).target as MraidPresenter).adView
                if (mraidAdView.k.get()) {
                    return
                }
                val str = mraidAdView.f
                if (!TextUtils.isEmpty(str)) {
                    mraidAdView.k.set(true)
                    mraidAdView.removeCallbacks(mraidAdView.t)
                    mraidAdView.q.onOpenBrowserIntention(mraidAdView, str)
                    return
                }
                return
            }

            16 -> {
                val mraidAdView2 = this.target as MraidAdView
                // State is pushed first, then the colored item if b exists, visibility, extras and
                // the script d; the ready event is evaluated last of all.
                mraidAdView2.r.updateState(mraidAdView2.o)
                val bridgeBase = mraidAdView2.b
                if (bridgeBase != null) {
                    mraidAdView2.r.applyColoredItem(bridgeBase)
                }
                val yVar = mraidAdView2.r
                yVar.updateVisibility(yVar.state.visible)
                mraidAdView2.r.applyExtras(mraidAdView2.s)
                mraidAdView2.r.evaluateJs(mraidAdView2.d)
                mraidAdView2.r.evaluateJs("mraid.fireReadyEvent();")
                return
            }

            17 -> {
                // Counts down for every view that already has a size; unsized views wait for their first draw
                val tVar2 = this.target as ViewsReadyWaiter
                val views = tVar2.views as Array<View>
                for (view in views) {
                    if (view.height > 0 || view.width > 0) {
                        // pendingCount counts down across all views, and onReady is cleared after
                        // it runs, so it cannot fire twice from this path.
                        tVar2.pendingCount--
                        if (tVar2.pendingCount == 0) {
                            val onReady = tVar2.onReady as Runnable?
                            if (onReady != null) {
                                onReady.run()
                                tVar2.onReady = null
                            }
                        }
                    } else {
                        // An unsized view gets a pre-draw listener that holds this runnable and
                        // the view.
                        view.viewTreeObserver.addOnPreDrawListener(
                            ViewPreDrawListener(
                                this,
                                view
                            )
                        )
                    }
                }
                return
            }

            18 -> {
                val str3 = this.target as String
                var httpURLConnection: HttpURLConnection? = null
                try {
                    try {
                        Logger.log("Connection to URL: %s", str3)
                        // setFollowRedirects is static and changes every HttpURLConnection in the
                        // process, not only this one.
                        val url = URL(str3)
                        HttpURLConnection.setFollowRedirects(true)
                        httpURLConnection = url.openConnection() as HttpURLConnection
                        // The connect timeout is 5000 ms. Only the response code is read; the body
                        // is never consumed, and keep-alive is refused.
                        httpURLConnection.connectTimeout = 5000
                        httpURLConnection.setRequestProperty("Connection", "close")
                        httpURLConnection.requestMethod = "GET"
                        val responseCode = httpURLConnection.responseCode
                        Logger.log("Response code: %d, for URL: %s", responseCode, str3)
                    } catch (exc: Exception) {
                        // Failures are logged at level 4 and not rethrown, so the disconnect below
                        // still runs.
                        Logger.printer.print(
                            "Utils",
                            "%s: %s: %s",
                            4,
                            arrayOf<Any?>(
                                str3,
                                exc.message,
                                exc.toString()
                            )
                        )
                    }
                } catch (th6: Throwable) {
                    // Only throwables that are not Exceptions reach here; the connection is
                    // disconnected before they are rethrown.
                    try {
                        httpURLConnection?.disconnect()
                    } catch (exc2: Exception) {
                    }
                    throw th6
                }
                try {
                    httpURLConnection?.disconnect()
                } catch (exc3: Exception) {
                }
                return
            }

            19 -> {
                val eVar2 = this.target as OverlayRenderer
                // visible is cleared even when no fade runs. The 400 ms fade to transparent starts
                // only when both the view and content exist, and fadeListener is told when it
                // ends.
                eVar2.visible = false
                val iconView = eVar2.view
                if (iconView != null && eVar2.content != null) {
                    iconView.animate().alpha(0.0f).setDuration(400L)
                        .setListener(eVar2.fadeListener).withLayer()
                    return
                }
                return
            }

            20 -> {
                val timer = this.target as CountdownTimer
                // Each tick adds 16 ms, capped at duration, and only while the view is shown, so
                // hidden time is not counted. Example: duration 5000 and elapsed 4990 give 5000,
                // percent 100.0, and 5 of 5 seconds.
                var elapsed = timer.elapsed
                if (timer.view.isShown) {
                    elapsed = Math.min(timer.duration, elapsed + 16L)
                    timer.elapsed = elapsed
                    val duration = timer.duration
                    val percent = elapsed * 100.0f / duration
                    val callback = timer.callback
                    val totalSeconds = (duration / 1000L).toInt()
                    val elapsedSeconds = (elapsed / 1000L).toInt()
                    val control: ProgressControl? = (callback.view as MraidView).H
                    control?.setProgress(percent, elapsedSeconds, totalSeconds)
                }
                // At duration the loop stops. n runs only if k.k is false, z is true and v is
                // above zero; otherwise this runnable is reposted after 16 ms.
                if (elapsed >= timer.duration) {
                    val mraidView = timer.callback.view as MraidView
                    val overlay = mraidView.H
                    overlay?.onCountdownFinished()
                    if (!mraidView.k.k.get() && mraidView.z && mraidView.v > 0.0f) {
                        mraidView.n()
                    }
                } else {
                    timer.view.postDelayed(this, 16L)
                }
                return
            }

            21 -> {
                val tVar3 = this.target as PendingAction
                // scheduled is cleared after perform, so a perform that throws leaves it true.
                tVar3.perform()
                tVar3.scheduled = false
                return
            }

            22 -> {
                val lVar3 = this.target as ConfigFetcher
                // A fetch starts only when canFetch allows it and the time is at or past the
                // backoff end; inside the backoff window retryLater is called instead.
                if (!lVar3.canFetch()) {
                    return
                }
                val k1 = lVar3.metadataStore.read()
                val date2 = Date(lVar3.clock.currentTimeMillis())
                if (!date2.before(k1.backoffEndTime)) {
                    val installations = lVar3.installations as InstallationsClient
                    val task = installations.fetchId()
                    val task2 = installations.fetchToken()
                    // whenAllComplete finishes whether each task succeeds or fails. task4 runs on
                    // executor after both id and token tasks end, and a last continuation runs
                    // after task4 in either case.
                    val task3 = Tasks.whenAllComplete(task, task2)
                    val executor = lVar3.executor
                    val task4 = task3.continueWithTask(executor, k(lVar3, task, task2, 8))
                    Tasks.whenAllComplete(task4)
                        .continueWith(executor, io.bidmachine.media3.exoplayer.analytics.q_2(10, lVar3, task4))
                    return
                }
                lVar3.retryLater()
                return
            }

            23 -> {
                val context = (this.target as DebugFooter).context as Context
                // Files are read from cacheDir/tacrash. A missing folder, or a null listFiles
                // result from a non-directory or a read error, ends the job with no work;
                // otherwise each file goes to onFile in array order.
                val file = File(context.cacheDir.absolutePath + File.separator + "tacrash")
                val aVar = IdGenerator(21)
                if (file.exists()) {
                    val listFiles = file.listFiles()
                    if (listFiles != null) {
                        var i = 0
                        val length = listFiles.size
                        while (i < length) {
                            aVar.onFile(listFiles[i])
                            i++
                        }
                        return
                    }
                    return
                }
                return
            }

            // Kinds 24 and 26 complete their target with null.
            24 -> {
                (this.target as ResultCallback).complete(null)
                return
            }

            25 -> {
                val aVar2 = this.target as com.explorestack.iab.view.a_2
                // When d is null nothing happens, so the loop ends. Each shown tick adds 50 ms
                // with no cap. Example: duration 3000 and elapsed 1000 give 1050, percentage 35 by
                // integer division, and ceil(1.95) = 2 seconds left.
                val zVar = aVar2.d
                if (zVar != null) {
                    val bVar = aVar2.b
                    var elapsed = bVar.elapsed
                    if (aVar2.isShown) {
                        elapsed += 50L
                        bVar.elapsed = elapsed
                        val duration = bVar.duration
                        zVar.setPercentage(
                            (100L * elapsed / duration).toInt(),
                            Math.ceil((duration - elapsed) / 1000.0).toInt()
                        )
                    }
                    // At or past duration e runs. g's onFinished is called only when closeDelay is
                    // positive; otherwise the view reposts itself after 50 ms.
                    if (elapsed >= bVar.duration) {
                        aVar2.e()
                        if (bVar.closeDelay > 0.0f) {
                            val gVar = aVar2.g
                            gVar?.onFinished()
                        }
                    } else {
                        aVar2.postDelayed(this, 50L)
                    }
                }
                return
            }

            26 -> {
                (this.target as ResultHandler).deliver(null)
                return
            }

            27 -> {
                // The toast last shown is cancelled if its weak reference is still alive, so a new
                // toast replaces it.
                val weakReference: Reference<*>? = ToastManager.currentToast
                val bVar: AppToast? = if (weakReference != null) weakReference.get() as AppToast? else null

                if (bVar != null) {
                    bVar.cancel()
                }
                // A finishing or destroyed activity is treated as absent.
                var activity: ComponentActivity? = CommonUtils.activity
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    activity = null
                }
                val sdkInt = Build.VERSION.SDK_INT
                val applicationContext = ToastManager.application
                val canDrawOverlays = Settings.canDrawOverlays(applicationContext)
                val request = this.target as g

                // Choice order: overlay permission gives a window toast on the app context.
                // Otherwise a live activity gives a window toast on it. Otherwise API 25 gives
                // SafeToast. Below API 29 with notifications off gives BypassToast, and anything
                // else gives SystemToast. Example: API 28, no permission, no activity,
                // notifications off gives BypassToast.
                val toast: AppToast = if (canDrawOverlays) {
                    WindowToast(applicationContext)
                } else {
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        WindowToast(activity)
                    } else {
                        if (sdkInt == 25) {
                            SafeToast(applicationContext)
                        } else if (sdkInt < 29 && !applicationContext.getSystemService(NotificationManager::class.java)!!
                                .areNotificationsEnabled()
                        ) {
                            BypassToast(applicationContext)
                        } else {
                            SystemToast(applicationContext)
                        }
                    }
                }

                // A custom message view is built only when f is set. On API 30 or higher, a toast
                // that is not a window toast, in an app targeting 30 or higher, skips it when the
                // change below is enabled.
                if (request.f != null) {
                    var skipCustomView = false
                    if (toast !is WindowToast && sdkInt >= 30 && applicationContext.applicationInfo.targetSdkVersion >= 30) {
                        // Custom views are left out when the platform compat change is enabled
                        var changeEnabled: Boolean
                        if (sdkInt < 30) {
                            changeEnabled = true
                        } else {
                            changeEnabled = false
                            // Any reflection failure leaves changeEnabled false, so the custom
                            // view is still applied.
                            try {
                                val compatChanges = Class.forName("android.app.compat.CompatChanges")
                                val isChangeEnabled = compatChanges.getMethod(
                                    "isChangeEnabled", java.lang.Long.TYPE
                                )
                                isChangeEnabled.setAccessible(true)
                                changeEnabled = java.lang.Boolean.parseBoolean(isChangeEnabled.invoke(null, 147798919L).toString())
                            } catch (e: ClassNotFoundException) {
                            } catch (e: InvocationTargetException) {
                            } catch (e: NoSuchMethodException) {
                            } catch (e: IllegalAccessException) {
                            }
                        }
                        skipCustomView = changeEnabled
                    }
                    if (!skipCustomView) {
                        val toastStyle = request.f as IdGenerator
                        val messageView = TextView(applicationContext)
                        messageView.setId(android.R.id.message)
                        // Gravity 17 is Gravity.CENTER, used for both the text and the toast.
                        messageView.setGravity(17)
                        messageView.setTextColor(toastStyle.getTextColor(applicationContext))
                        messageView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            toastStyle.getTextSize(applicationContext).toFloat()
                        )

                        // Padding is 24 dp horizontal and 16 dp vertical, converted to pixels; at
                        // density 2.0 that is 48 and 32 px.
                        val paddingHorizontal: Int =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                24.0f,
                                applicationContext.resources.displayMetrics
                            ).toInt()
                        val paddingVertical: Int =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16.0f,
                                applicationContext.resources.displayMetrics
                            ).toInt()
                        messageView.setPaddingRelative(
                            paddingHorizontal,
                            paddingVertical,
                            paddingHorizontal,
                            paddingVertical
                        )
                        // Both -2 values are WRAP_CONTENT, and the elevation set below is 3 dp.
                        messageView.setLayoutParams(ViewGroup.LayoutParams(-2, -2))
                        messageView.setBackground(toastStyle.getBackground(applicationContext))
                        messageView.z = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            3.0f,
                            applicationContext.resources.displayMetrics
                        )
                        toast.setView(messageView)
                        toast.setGravity(17, 0, 0)
                        toast.setMargin(0.0f, 0.0f)
                    }
                }

                // Only a weak reference is kept, so the next run can cancel this toast without
                // holding it in memory.
                val reference = WeakReference(toast)
                ToastManager.currentToast = reference
                // Duration comes from c and text from d, which must be a CharSequence.
                toast.setDuration(request.c)
                toast.setText(request.d as CharSequence)
                toast.show()
                return
            }

            28 -> {
                val aVar3 = this.target as TaskRunner
                val handler = aVar3.handler
                handler.flush()
                return
            }

            else -> {
                val bVar2 = this.target as IgniteServiceConnection
                // Binding runs under the connection's lock. Flag 1 is Context.BIND_AUTO_CREATE,
                // and a null context skips the bind without error.
                synchronized(bVar2.lock) {
                    val intent = Intent()
                    intent.setClassName(
                        bVar2.packageName,
                        "com.digitalturbine.ignite.cl.IgniteRemoteService"
                    )
                    val bVar3 = this.target as IgniteServiceConnection
                    val context = bVar3.context
                    context?.bindService(intent, bVar3, 1)
                }
            }
        }
    }

    /**
     * Fixes kind 8, the crash-guarded call on the key.
     */
    constructor(key: p0_2) : this(key, 8)

    /**
     * Fixes kind 27, the toast path, with the toast parameters as target.
     */
    constructor(mToastParams: g) : this(mToastParams, 27)
}
