// Stand-in for the Facebook SDK's in-app purchase tracker (renamed in the tree): the bound billing service and
// the purchase logging; no service is bound here.
package support

import android.content.Context

object AdGate {
    @JvmField var serviceObject: Any? = null

    @JvmStatic
    fun logPurchases(context: Context, purchases: List<String>?, subscription: Boolean) {}
}
