// Stand-in for Play services auth's exception (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package com.google.android.gms.auth

class GoogleAuthException(message: String?) : Exception(message)
