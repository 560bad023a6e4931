/*
 * Ties the shared billing instance in AppConfig.billingPlay to a lifecycle: it queries products on
 * create and is destroyed on destroy, and both calls are skipped while it is null.
 */
package billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BillingLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        AppConfig.billingPlay.value?.queryProducts()
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        AppConfig.billingPlay.value?.destroy()
    }
}
