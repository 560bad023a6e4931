// Stand-in for Play services auth's binder call (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package binder

import android.os.IBinder

interface BinderCall {
    fun zza(binder: IBinder): Any?
}
