package com.melnelia.ads.overseas.applovin

import android.annotation.SuppressLint
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ads4.NoOpListener
import app.callbacks.TaggedHolder
import ads.AdsListenerHolder
import ads.BannerAdHolder

/**
 * A transparent View that wraps the actual ad view.
 *
 * When it is attached to the window it publishes the holder's listener and asks the
 * banner ad view to load a new ad after a short delay. When it is detached it clears
 * the listener, hides the ad view and stops its automatic refresh.
 */
object BannerContainer {
    /**
     * Suppressed because this view has no (Context, AttributeSet) constructor, so it can only be
     * built in code, never inflated from XML.
     */
    @SuppressLint("ViewConstructor")
    class RealAdsContainer(
        @JvmField val holder: TaggedHolder,
        context: ComponentActivity
    ) : FrameLayout(context) {

        companion object {
             const val INITIAL_STATE = 0
        }

        init {
            // A container should not handle its own click/focus events; its children should.
            isClickable = false
            isFocusable = false
            setBackgroundColor(0x00000000) // Transparent background.
        }

        /**
         * Called whenever the view is attached to the window.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            // 1. Publish this container's listener.
            AdsListenerHolder.listener = holder.secondary as NoOpListener?

            // 2. Get the live ad holder instance from the `primary` property.
            val liveAdHolder = holder.primary as BannerAdHolder?
            liveAdHolder?.adView?.let {
                it.visibility = VISIBLE
                it.startAutoRefresh()
                // Runs on the UI thread 500 ms after attach; it captures the ad view found at
                // attach time.
                postDelayed({
                        // Explicitly ask the SDK to fetch a new ad.
                    it.loadAd()
                }, 500)
            }
        }

        /**
         * Called when the view is removed from the window.
         * This is the counterpart to onAttachedToWindow.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            AdsListenerHolder.listener = null
            // The cast throws if primary holds some other non-null type; a null holder or adView
            // skips the block.
            val liveAdHolder = holder.primary as BannerAdHolder?
            // Hide the ad and stop its automatic refresh.
            liveAdHolder?.adView?.let {
                // INVISIBLE keeps the ad view's layout space, unlike GONE.
                it.visibility = INVISIBLE
                it.stopAutoRefresh()
            }
        }
    }
}
