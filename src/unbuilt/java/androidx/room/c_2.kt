/*
 * Packs one call into a Runnable. Each instance stores a receiver, an argument, an extra value and
 * an integer kind. run() casts the three values to the types its kind expects and forwards them to
 * a static helper or an instance method. The secondary constructors fix the kind and decide which
 * slot holds which value, so each branch must read the slots in the order its constructor filled
 * them. A kind paired with values of the wrong types is not caught at construction; it fails with
 * ClassCastException only when run() executes.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout

import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFi1lSDK
import com.facebook.FacebookRequestError
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.facebook.r_2
import com.facebook.z_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.ironsource.cd_2
import com.ironsource.dj_2
import com.ironsource.e4_2
import com.ironsource.e6_2
import com.ironsource.kh
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.r3_2
import com.ironsource.`r3_2$c`
import com.ironsource.th_2
import com.ironsource.uf_2
import com.ironsource.vh_2
import com.ironsource.xf_2
import com.ironsource.y4_2
import com.monetization.ads.exo.drm.f_2
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Supplier
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.smaato.sdk.video.ad.VideoAdResponseParser
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.PlayerState
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

import java.io.ByteArrayInputStream
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several deferred calls, chosen by [kind], with [receiver], [argument] and [extra].
 */
class c_2 : Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the VastEventTracker call.
     */
    val kind: Int
    /**
     * This is not always the object being acted on. Kinds 14 and 16 store an IronSourceError here,
     * kind 18 a Context, kind 19 an InitRequest, and kinds 24 and 25 an AtomicReference.
     */
    val receiver: Any?
    val argument: Any?
    val extra: Any?

    constructor(receiver: Any?, argument: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.extra = extra
    }
    /**
     * Stores a fixed INSERT OR REPLACE statement as argument and the given object as extra, under
     * kind 0.
     */
    constructor(receiver: QueryInterceptorDatabase, argument : kn.c_2) : this(
        receiver, "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", argument,
        0
    )
    /**
     * The String goes into argument and the Throwable into extra. Branch 5 reads them back in that
     * layout and passes the Throwable before the String.
     */
    constructor(receiver: AFd1bSDK, argument: Throwable, extra : String) : this(
        receiver, extra, argument,
        5
    )

    /**
     * Casts to generic types such as ValueCallback<String> or Consumer<*> check only the raw
     * class, so a wrong type parameter goes unnoticed here.
     */
    override fun run() {
        when (kind) {
            // This kind always fails with a NullPointerException.
            0 -> throw NullPointerException()
            1 -> ApsAdViewImpl.a(receiver as ApsAdViewImpl, argument as String, extra as ValueCallback<String>)
            2 -> DtbOmSdkSessionManager.c(receiver as DtbOmSdkSessionManager, argument as View, extra as FriendlyObstructionPurpose)
            3 -> com.applovin.impl.sdk.network.b_2.f(
                receiver as com.applovin.impl.sdk.network.b_2,
                argument as com.applovin.impl.sdk.network.d_2, extra as AppLovinPostbackListener
            )
            4 -> AFb1rSDK.a(receiver as AFb1rSDK, argument as Context, extra as Intent)
            // This reverses the stored order: extra, the Throwable, is passed before argument, the
            // String, to match the AFd1bSDK.d signature.
            5 -> AFd1bSDK.d(receiver as AFd1bSDK, extra as Throwable, argument as String)
            6 -> AFi1cSDK.a(receiver as AFi1cSDK, argument as AFi1lSDK, extra as Runnable)
            // The try block calls l first. If l returns, u gets the extras and a null error. If
            // either l or that first u call throws r_2, u is called again with null extras and the
            // exception.
            7 -> (receiver as CustomTabLoginMethodHandler).run {
                val request = argument as LoginClient.Request
                val extras: Bundle = extra as Bundle
                try {
                    this.l(request, extras)
                    this.u(request, extras, null)
                } catch (ex: r_2) {
                    this.u(request, null, ex)
                }
            }
            // After l succeeds, w receives the request and extras. Catch clauses are tried in
            // order, so z_2 is matched before r_2. Any other exception leaves run().
            8 -> (receiver as NativeAppLoginMethodHandler).run {
                val request = argument as LoginClient.Request
                val extras: Bundle = extra as Bundle
                try {
                    this.l(request, extras)
                    this.w(request, extras)
                } catch (ex: z_2) {
                    // Supplies the three values passed to u below; this path gives u more detail
                    // than the r_2 path, which passes only the exception message.
                    val error: FacebookRequestError = ex.b
                    this.u(
                        request, error.f,
                        error.c(),
                        error.c.toString()
                    )
                } catch (ex: r_2) {
                    this.u(request, null, ex.message, null)
                }
            }
            // The finally block completes the TaskCompletionSource with null whether handleIntent
            // returns or throws, so the Task's waiters are released. An exception from
            // handleIntent still propagates out of run().
            9 -> (receiver as EnhancedIntentService).run {
                val intent = argument as Intent
                val source = extra as TaskCompletionSource<Any?>
                EnhancedIntentService.b

                try {
                    handleIntent(intent)
                } finally {
                    source.setResult(null)
                }
            }
            10 -> dj_2.P(receiver as dj_2, argument as AdapterNativeAdData, extra as AdapterNativeAdViewBinder)
            11 -> e4_2.b(receiver as e4_2, argument as ImpressionDataListener, extra as ImpressionData)
            12 -> e6_2.c(receiver as e6_2, argument as uf_2, extra as cd_2)
            13 -> kh.k(receiver as kh, argument as String, extra as Activity)
            // kh.f takes the error first and the kh instance last, the reverse of how kind 13
            // passes a kh.
            14 -> kh.f(receiver as IronSourceError, argument as AdInfo, extra as kh)
            // The static method sits on the nested type r3_2$c, but the stored receiver is the
            // outer r3_2.
            15 -> `r3_2$c`.c(receiver as r3_2, (argument as String), extra as r3_2.d_2)
            // Uses the same layout as kind 14, with the th_2 instance passed last.
            16 -> th_2.r(receiver as IronSourceError, argument as AdInfo, extra as th_2)
            17 -> th_2.o(receiver as th_2, argument as String, extra as Activity)
            // Kinds 18 and 19 both take a Context, but in different slots: receiver for 18,
            // argument for 19.
            18 -> vh_2.d(receiver as Context, argument as LevelPlayInitRequest, extra as LevelPlayInitListener)
            19 -> xf_2.b(receiver as InitRequest, argument as Context, extra as InitListener)
            20 -> y4_2.J(receiver as y4_2, argument as View, extra as FrameLayout.LayoutParams)
            21 -> f_2.a_2.d(receiver as f_2.a_2, argument as f_2, extra as Exception)
            22 -> com.monetization.ads.mediation.banner.d_2.b(
                receiver as com.monetization.ads.mediation.banner.d_2,
                argument as View, extra as com.monetization.ads.mediation.banner.d_2.a_2
            )
            23 -> SmaatoSdkRepository.h(receiver as SmaatoSdkRepository, (argument as String), extra as Consumer<*>)
            // Kinds 24 and 25 forward the AtomicReference first, then the supplier, then the
            // synchronizer: a CountDownLatch for 24 and an AtomicBoolean for 25.
            24 -> Threads.d(receiver as AtomicReference<*>, argument as NullableSupplier<*>, extra as CountDownLatch)
            25 -> Threads.b(receiver as AtomicReference<*>, argument as Supplier<*>, extra as AtomicBoolean)

            // The listener stored in argument is passed ahead of the notifications object stored
            // in receiver. Kind 27 does the same.
            26 -> EventListenerNotifications.c(argument as EventListener, receiver as EventListenerNotifications, extra as Throwable)

            27 -> RewardedAdEventListenerNotifications.k(argument as com.smaato.sdk.rewarded.EventListener,
                receiver as RewardedAdEventListenerNotifications, extra as Throwable)

            // The stream is cast to ByteArrayInputStream, not InputStream, so any other stream
            // type fails the cast.
            28 -> VideoAdResponseParser.a(receiver as VideoAdResponseParser, (argument as ByteArrayInputStream), extra as ArrayBlockingQueue<*>)

            else -> VastEventTracker.c(receiver as VastEventTracker, argument as Tracking, extra as PlayerState)

        }
    }

}
