// Stand-in for Coil's internal NetworkObserver interface (renamed in the tree).
package network

interface NetworkObserver {
    fun isOnline(): Boolean

    fun shutdown()
}
