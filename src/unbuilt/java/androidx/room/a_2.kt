package androidx.room

import android.os.RemoteException

/**
 * Work posted for a [MultiInstanceInvalidationClient]: mode 0 registers with the
 * client's service, when there is one, and adds the observer to the invalidation
 * tracker; any other mode removes the observer.
 *
 * @param client the client the work is done for.
 */
class a_2(
    val client: MultiInstanceInvalidationClient,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                try {
                    // With no service set, mode 0 does nothing, so the observer is never added.
                    val service = client.g
                    if (service != null) {
                        // If this call throws RemoteException, e is left unchanged and the
                        // observer is not added.
                        client.e = service.L(client.h, client.a)
                        client.b.a(client.f)
                    }
                } catch (ignored: RemoteException) {
                    // Ignore
                }
            }
            else -> {
                client.b.c(client.f)
            }
        }
    }
}
