// Stand-in for a Play services API client runnable (obfuscated name kept): the lock it runs under and its step.
package com.google.android.gms.common.api.internal

import java.util.concurrent.locks.ReentrantLock

class b_2 {
    @JvmField val o = ReentrantLock()

    companion object {
        @JvmStatic
        fun d(client: b_2) {}
    }
}
