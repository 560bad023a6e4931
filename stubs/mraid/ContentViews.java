// Stand-in for BidMachine's IAB MRAID library (not served).
package mraid;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ContentViews {
    /** The activity's content view, else the view's root. */
    public static View findParent(Context context, View view) {
        if (context instanceof Activity) {
            return ((Activity) context).findViewById(android.R.id.content);
        }
        return view.getRootView();
    }
}
