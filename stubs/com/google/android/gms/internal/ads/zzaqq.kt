// Stand-in for Google Mobile Ads' request cache dispatcher (obfuscated name kept): c is the queue requests go on to.
package com.google.android.gms.internal.ads

import java.util.concurrent.BlockingQueue

abstract class zzaqq(@JvmField val c: BlockingQueue<zzare<*>>) {
    abstract fun zzb()
}
