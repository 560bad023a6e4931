/*
 * Builds a lookup from AppsFlyer DeepLinkResult.Status ordinals to switch case numbers: FOUND maps
 * to 1, NOT_FOUND to 2, and any other status to 0.
 */
package analytics;

import com.appsflyer.deeplink.DeepLinkResult;

public abstract class DeepLinkStatusMap {
    public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

    static {
        int[] ordinals = new int[DeepLinkResult.Status.values().length];
        // Catching NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
        try {
            ordinals[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = ordinals;
    }
}
