// Stand-in for the Facebook SDK's app-event checks (obfuscated name kept): the event names already validated.
package com.facebook.appevents

class e {
    companion object {
        @JvmField val h = HashSet<String?>()
    }
}
