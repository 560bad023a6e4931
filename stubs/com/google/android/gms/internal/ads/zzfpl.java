// Stand-in for Google Mobile Ads' web view script runner (obfuscated name kept).
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class zzfpl {
    private zzfpl() {
    }

    public static void zzj(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
