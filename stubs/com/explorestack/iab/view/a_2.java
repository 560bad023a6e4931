// Stand-in for BidMachine's IAB MRAID library (not served) (its closeable container, named a_2 by R8).
package com.explorestack.iab.view;

import android.content.Context;
import android.widget.FrameLayout;

import iabutil.StyleFactory;

public class a_2 extends FrameLayout {
    public Object closeClickListener;

    public a_2(Context context) {
        super(context);
    }

    public void setCloseClickListener(Object listener) {
        closeClickListener = listener;
    }

    public void setCloseStyle(StyleFactory.Style style) {
    }

    public void g(Object countdown, boolean visible) {
    }
}
