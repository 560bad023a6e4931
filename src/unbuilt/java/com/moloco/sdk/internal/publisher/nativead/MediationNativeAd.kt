/*
 * Adapts a Xenoss native ad for mediation, exposing its assets, click and impression handling, and
 * an optional video view. Loading goes through adLoader, which runs in scope with a nine-second
 * timeout and gets a reference to recreateXenossNativeAd. While nativeAd is null, every asset
 * getter returns null and clicks do nothing. Clicks and impressions go to nativeAd first, then to
 * interactionListener and showListener. The video view is built on first access and cached.
 * destroy cancels the loader scope and then releases the video, controller and listeners.
 */
package com.moloco.sdk.internal.publisher.nativead

import adloader.newPublisherAdLoader
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.google.android.gms.internal.ads.k3_2
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.AdEventListener
import com.moloco.sdk.internal.publisher.nativead.ui.templates.AssetUiModel
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandlerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewAttachStateListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.handleViewAttached
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.DataAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.VideoAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.XenossNativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import composeview.createComposeView
import imageassets.findImageAsset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import nativeassets.createClickHandler
import nativeassets.findIconAsset
import nativeassets.findRatingAsset
import nativeassets.findSponsoredAsset
import nativeassets.findTextAsset
import nativeassets.findTitleAsset
import vastcontroller.createVideoView
import kotlin.time.Duration.Companion.seconds

/**
 * [NativeAdForMediation] implementation backed by a Xenoss native ad.
 */
class MediationNativeAd(
    private val context: Context,
    private val appLifecycleTrackerService: AppLifecycleTrackerService,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val audioService: AudioService,
    private val adUnitId: String,
    private val viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandlerImpl,
    private val persistentHttpRequest: PersistentHttpRequest,
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
) : NativeAdForMediation {
    /**
     * Not reset by clearState; only destroy sets it back to null.
     */
    override var interactionListener: NativeAdForMediation.InteractionListener? = null
    /**
     * Set by the video getter and destroyed in clearState.
     */
    private var vastAdController: VastAdController? = null
    /**
     * Caches the built video container, so later reads of video return the same view.
     */
    private var videoView: VideoContainerView? = null
    /**
     * A separate scope from the loader's; clearState cancels it and sets it to null.
     */
    private var nativeAdScope: CoroutineScope? = null
    private val externalLinkHandler: ExternalLinkHandler = externalLinkHandler
    /**
     * Passed to adLoader, so cancelling it in destroy also cancels coroutines the loader started
     * in it.
     */
    private val scope = MainScope()
    private var nativeAd: XenossNativeAd? = null
    private var bid: Bid? = null
    /**
     * Receives click and show-success callbacks, each with a new ad info for adUnitId.
     */
    private var showListener: k3_2? = null
    private var eventListener: AdEventListener? = null

    // Common native ad loading logic
    private val adLoader = newPublisherAdLoader(
        scope,
        LOAD_TIMEOUT,
        adUnitId,
        RecreateXenossNativeAdReference(
            1,
            this,
            MediationNativeAd::class.java,
            "recreateXenossNativeAd",
            "recreateXenossNativeAd(Lcom/moloco/sdk/internal/ortb/model/Bid;)Lcom/moloco/sdk/xenoss/sdkdevkit/android/adrenderer/AdLoad;",
            0,
        ),
    )

    /**
     * The loader handles parsing and timeout; listener may be null.
     */
    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        adLoader.load(bidResponseJson, listener)
    }

    /**
     * Reported by the loader, not derived from nativeAd.
     */
    override val isLoaded: Boolean
        get() = adLoader.isLoaded

    /**
     * The asset getters each return null if the ad, its response, its assets or the matching asset
     * is missing.
     */
    override val rating: Float?
        get() = nativeAd?.response?.assets?.findRatingAsset(AssetClickHandlers.rating)?.rating

    override val callToActionText: String?
        get() = nativeAd?.response?.assets?.findTextAsset(AssetClickHandlers.callToAction)?.value

    override val iconUri: String?
        get() = nativeAd?.response?.assets?.findIconAsset(AssetClickHandlers.icon)?.value

    override val sponsorText: String?
        get() = nativeAd?.response?.assets?.findSponsoredAsset(AssetClickHandlers.sponsor)?.value

    override val title: String?
        get() = nativeAd?.response?.assets?.findTitleAsset(AssetClickHandlers.title)?.value

    /**
     * Looks up the data asset directly by DESCRIPTION_ASSET_ID instead of through a finder helper
     * and returns only its text.
     */
    override val description: String?
        get() {
            val assets = nativeAd?.response?.assets ?: return null
            val onClick = AssetClickHandlers.description
            // A missing key gives null; a value of another type makes the cast throw
            // ClassCastException.
            val dataAsset = assets.dataAssets[DESCRIPTION_ASSET_ID] as DataAsset?
            val model = if (dataAsset != null) {
                AssetUiModel(dataAsset.value, createClickHandler(dataAsset, onClick), 2)
            } else {
                null
            }
            return model?.value
        }

    /**
     * Passes a null asset id, so the click is not tied to any asset.
     */
    override fun handleGeneralAdClick() {
        handleAssetClick(null)
    }

    override fun handleIconClick() {
        handleAssetClick(ICON_ASSET_ID)
    }

    override fun handleMainImageClick() {
        handleAssetClick(MAIN_IMAGE_ASSET_ID)
    }

    /**
     * Listeners are notified only when an ad exists and its handleClick returns true; before load,
     * a click has no effect.
     */
    private fun handleAssetClick(assetId: Int?) {
        val ad = nativeAd
        if (ad != null && ad.handleClick(assetId)) {
            interactionListener?.onGeneralClickHandled()

            showListener?.onAdClicked(createAdInfo(adUnitId))
        }
    }

    /**
     * Unlike clicks, both listeners are notified even when nativeAd is null.
     */
    override fun handleImpression() {
        nativeAd?.handleImpression()

        interactionListener?.onImpressionHandled()

        showListener?.onAdShowSuccess(createAdInfo(adUnitId))
    }

    /**
     * Tears down the video first (views, then the controller) and then drops the ad, bid and
     * listeners. After this, the video getter rebuilds nothing, because nativeAd is null.
     */
    private fun clearState() {
        videoView?.run {
            removeAllViews()
            composeView?.d()
            composeView = null
        }
        videoView = null
        vastAdController?.destroy()
        vastAdController = null

        nativeAdScope?.cancel()
        nativeAdScope = null
        nativeAd = null
        showListener = null
        bid = null
        eventListener = null
    }

    /**
     * Cancels the loader scope before clearing state, and also drops interactionListener, which
     * clearState keeps.
     */
    override fun destroy() {
        scope.cancel()
        clearState()
        interactionListener = null
    }

    override val mainImageUri: String?
        get() = nativeAd?.response?.assets?.findImageAsset(AssetClickHandlers.mainImage)?.value

    /**
     * Returns the already created video view, or builds one from the ad's video asset.
     * Returns null when the ad has no video asset.
     */
    override val video: View?
        get() {
            // Returns the cached container so the controller is not created and shown a second
            // time.
            videoView?.also { return it }

            // Null when no ad is loaded or the response has no video assets.
            val videoAssets = nativeAd?.response?.assets?.videoAssets ?: return null
            // Reads the video asset stored under VIDEO_ASSET_ID; with no entry there, no view is
            // built.
            val videoAsset = videoAssets[VIDEO_ASSET_ID] as VideoAsset? ?: return null

            val audioManager: AudioManager? = audioService.audioManager
            // Without an audio manager the video starts muted
            val isMuted = audioManager?.isStreamMute(AudioManager.STREAM_MUSIC) ?: true
            // Builds the controller from the asset's VAST data, starting muted or not according to
            // isMuted.
            val controller = createVideoView(
                videoAsset.vast,
                externalLinkHandler,
                context,
                customUserEventBuilderService,
                isMuted,
                false,
                0,
                0,
                0,
                false,
                false,
            )
            // Stored so that clearState can destroy it.
            vastAdController = controller
            // Playback is started before the container exists or is attached.
            controller.show()

            // A reference to handleVideoViewClick, passed into the compose content as its click
            // handler.
            val onClick = VideoViewClickReference(
                0,
                this,
                MediationNativeAd::class.java,
                "handleVideoViewClick",
                "handleVideoViewClick()V",
                0,
                0,
            )
            val container = VideoContainerView(context)
            // A freshly built view is normally not attached yet, so this path runs only if it
            // already is.
            if (container.isAttachedToWindow) {
                handleViewAttached(container)
            }
            // Removing before adding keeps the shared listener registered only once on the
            // container.
            container.removeOnAttachStateChangeListener(ViewAttachStateListener.instance)
            container.addOnAttachStateChangeListener(ViewAttachStateListener.instance)
            val content = VideoViewContent(onClick, controller, viewVisibilityTracker)
            val composeView = createComposeView(context, ComposableLambdaImpl(326144304, content, true))
            container.addView(
                composeView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
            // Kept on the container so clearState can reach and clear it.
            container.composeView = composeView
            videoView = container
            return container
        }

    companion object {
        /**
         * Passed to adLoader when it is created.
         */
        private val LOAD_TIMEOUT = 9.seconds
        /**
         * Asset ids used for click routing (icon, main image) and for looking up the video and
         * description assets.
         */
        private const val ICON_ASSET_ID = 0
        private const val MAIN_IMAGE_ASSET_ID = 1
        private const val VIDEO_ASSET_ID = 3
        private const val DESCRIPTION_ASSET_ID = 6
    }
}
