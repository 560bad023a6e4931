// Stand-in for BidMachine's IAB MRAID library (not served).
package iabutil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
