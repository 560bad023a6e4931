// Stand-in for a Crashlytics task continuation (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package com.google.android.gms.internal.ads

class l6_2(val kind: Int, @JvmField val d: Any?, val value: Any?)
