/*
 * Wraps an interstitial listener with a mutable placement id and, on video completion, forwards
 * the event to the delegate and then dispatches a performance event stamped with the completion
 * time under that id.
 */
package app.ads3;

import android.view.View;

import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdVideoListener;

import ads.callbacks.ForwardingCallback;

import app.events.EventDispatcher;

import aps.metrics.PerfMetricsTarget;
import aps.metrics.PerfVideoCompletedEvent;

public final class InterstitialAdListenerWrapper extends AdListenerBase implements DTBAdInterstitialListener {


    public String placementId;
    public final DTBAdInterstitialListener delegate;


    public InterstitialAdListenerWrapper(String placementId, DTBAdInterstitialListener delegate) {
        super(delegate);
        this.placementId = placementId;
        this.delegate = delegate;
    }

    @Override
    public final String getPlacementId() {
        return placementId;
    }

    @Override
    public final DTBAdListener getDelegate() {
        return delegate;
    }

    @Override
    public final void setPlacementId(String str) {
        this.placementId = str;
    }

    @Override
    public final void onVideoCompleted(View view) {
        // Time is taken before the delegate runs, so the delegate's own work does not shift the
        // recorded completion time.
        long currentTimeMillis = System.currentTimeMillis();
        DTBAdVideoListener videoListener = this.delegate;
        // The delegate may be null; the metrics event is still dispatched in that case.
        if (videoListener != null) {
            videoListener.onVideoCompleted(view);
        }
        // The dispatch id and the callback's session id are both read from the current
        // placementId, so they carry the same value.
        String id = placementId;
        ForwardingCallback callback = new ForwardingCallback(27);
        callback.setSessionId(placementId);
        PerfVideoCompletedEvent event = new PerfVideoCompletedEvent(currentTimeMillis);
        ((PerfMetricsTarget) callback.model).videoCompletedEvent = event;
        EventDispatcher.dispatch(id, callback);
    }
}
