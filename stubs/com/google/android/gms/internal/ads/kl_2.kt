// Stand-in for a media event dispatcher (R8-renamed; the SDK is not available here): the window index and
// media period its events are for.
package com.google.android.gms.internal.ads

class kl_2(@JvmField val a: Int, @JvmField val c: Any?)
