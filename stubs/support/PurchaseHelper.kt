// Stand-in for the Facebook SDK's in-app purchase reader (renamed in the tree): it reads purchases through the
// old billing service by reflection; no such service is bound here, so every query finds none.
package support

import android.content.Context
import java.lang.reflect.Method

class PurchaseHelper {
    fun findClass(context: Context, name: String): Class<*>? =
        try { context.classLoader.loadClass(name) } catch (e: ClassNotFoundException) { null }

    fun findMethod(owner: Class<*>, name: String): Method? = owner.methods.firstOrNull { it.name == name }

    fun queryPurchaseHistory(context: Context, service: Any?): List<String> = emptyList()

    fun queryPurchasesOfType(context: Context, type: String, service: Any?): List<String> = emptyList()

    fun toPurchaseList(purchases: List<String>): ArrayList<String> = ArrayList(purchases)

    companion object {
        @JvmField val instance = PurchaseHelper()

        @JvmStatic
        fun queryPurchases(context: Context, service: Any?): ArrayList<String> =
            instance.toPurchaseList(instance.queryPurchasesOfType(context, "inapp", service))
    }
}
