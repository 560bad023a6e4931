// Stand-in for Media3's media load data (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package com.google.android.gms.internal.ads

class q0_2
