/*
 * Queries products on every resume and destroys the billing instance on destroy; both calls are
 * skipped while the lazy value is null.
 */
package com.melnelia.framework.billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import billing.BillingHolder

internal class BillingLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        BillingHolder.billingLazy.value?.queryProducts()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        BillingHolder.billingLazy.value?.destroy()
    }
}
