// Stand-in for Google Mobile Ads' ad launcher intent info (obfuscated name kept): what to open.
package com.google.android.gms.ads.internal.overlay

import android.content.Intent
import android.os.IBinder

class zzc {
    val intent: Intent?
    val url: String?
    val listener: Any?

    constructor(intent: Intent, listener: Any?) {
        this.intent = intent
        this.url = null
        this.listener = listener
    }

    constructor(i: String?, url: String?, m: String?, p: String?, c: String?, f: String?, e: String?, listener: Any?) {
        this.intent = null
        this.url = url
        this.listener = listener
    }

    constructor(i: String?, url: String?, m: String?, p: String?, c: String?, f: String?, e: String?, intent: Intent?, listener: IBinder?, fromCustomTab: Boolean) {
        this.intent = intent
        this.url = url
        this.listener = listener
    }
}
