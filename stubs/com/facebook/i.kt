// Stand-in for the Facebook SDK's profile/access-token change receiver (obfuscated name kept): remembers the
// last change broadcast. [owner] is the tracker that registered it.
package com.facebook

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class i(val owner: Any) : BroadcastReceiver() {
    /** The profile tracker's receiver. */
    constructor(owner: Any, @Suppress("UNUSED_PARAMETER") profile: Byte) : this(owner)

    var lastChange: Intent? = null
        private set

    override fun onReceive(context: Context, intent: Intent) {
        lastChange = intent
    }
}
