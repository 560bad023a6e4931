// Stand-in for Play services base's zact (its members are package-private in the real library): the sign-in
// client connection and the callback told of its result.
package gmsapi

import com.google.android.gms.common.ConnectionResult

class zact(@JvmField val i: Callback) {
    fun interface Callback {
        fun zae(result: ConnectionResult)
    }
}
