// Stand-in for BidMachine's IAB MRAID library (not served): the ad view, with the R8 names of its members.
package com.explorestack.iab.mraid;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import controls.ProgressControl;
import iab.IabError;
import iab.LoadMode;
import iabutil.ClickCallback;
import mraid.MraidOrientationProperties;
import mraid.MraidViewListener;

public class MraidView extends FrameLayout implements ClickCallback {
    public com.explorestack.iab.view.a_2 l;
    public com.explorestack.iab.view.a_2 m;
    public MraidViewListener q;
    public Measurer r;
    public LoadMode s = LoadMode.FullLoad;
    public boolean w;
    public boolean x;
    public boolean F;
    public Object C;
    public Object u_2;
    public final State k = new State();
    public ProgressControl H;
    public boolean z;
    public float v;

    public MraidView(Context context) {
        super(context);
    }

    /** The activity the view is shown in, if known. */
    public Context q() {
        return getContext();
    }

    public void i(View view, boolean forward) {
    }

    public void j(MraidOrientationProperties orientation) {
    }

    public void k(boolean customClose) {
    }

    public void m() {
    }

    public void n() {
    }

    public void o() {
    }

    public void setLoadingVisible(boolean visible) {
    }

    public static class State {
        public final AtomicBoolean k = new AtomicBoolean();

        public boolean e() {
            return false;
        }
    }

    public interface Measurer {
        void onError(IabError error);

        void onAdViewReady(WebView webView);

        void onAdShown();

        void onAdClicked();
    }
}
