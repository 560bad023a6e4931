// Stand-in for the Facebook SDK's file LRU cache (obfuscated name kept): its directory (c), trim-pending flag
// (d), lock (e) and trim condition (f).
package com.facebook.internal

import java.io.File
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class l0_2(@JvmField val c: File) {
    @JvmField var d = false
    @JvmField val e = ReentrantLock()
    @JvmField val f: Condition = e.newCondition()
}
