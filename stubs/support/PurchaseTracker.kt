// Stand-in for the Facebook SDK's purchase auto-logging tracker (renamed in the tree).
package support

class PurchaseTracker {
    fun startTracking() {}

    companion object {
        @JvmField val instance = PurchaseTracker()
    }
}
