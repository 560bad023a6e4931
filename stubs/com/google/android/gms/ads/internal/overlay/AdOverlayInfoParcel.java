// Stand-in for Google Mobile Ads' overlay info (the SDK is not in the build).
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
