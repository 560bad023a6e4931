// Stand-in for the Facebook SDK's SessionInfo (R8 merged it under this obfuscated name): one app-events session.
package com.google.android.material.datepicker

import launch.SourceAppInfo
import java.util.UUID

class c_2(val sessionStartTime: Long, val sessionEndTime: Long) {
    @JvmField var a = 0
    @JvmField var d: UUID = UUID.randomUUID()
    @JvmField var e = 0L
    @JvmField var f: SourceAppInfo? = null
}
