// Stand-in for BidMachine's IAB MRAID library (not served): the MRAID ad view, with the R8 names of the members
// read by the library's own runnables (task.DispatchRunnable kinds 15, 16; app.worker.WorkerTask kind 23): k click
// handled, f URL to open, t pending follow-up, q listener, r JS bridge, o/b/s/d what the bridge gets when ready.
package com.explorestack.iab.mraid;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import mraid.MraidAdViewListener;
import mraid.MraidWebBridge;

public class MraidAdView extends FrameLayout {
    public final AtomicBoolean k = new AtomicBoolean();
    public String f;
    public Runnable t;
    public MraidAdViewListener q;
    public MraidWebBridge r;
    public Object o;
    public Object b;
    public Object s;
    public String d;

    public MraidAdView(Context context) {
        super(context);
    }
}
