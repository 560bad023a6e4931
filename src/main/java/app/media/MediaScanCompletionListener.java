package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

/**
 * Forwards the path and URI of a finished media scan to
 * {@link MRAIDNativeFeatureProvider}.
 */
public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanCompletionListener() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Arguments go in reverse order, URI first and then path. A failed scan reports a null
        // URI, which is passed on unchanged.
        MRAIDNativeFeatureProvider.a(uri, str);
    }
}
