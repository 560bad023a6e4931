// Stand-in for a Play Billing pending request (obfuscated name kept): its state (f) and its completion (d).
package com.android.billingclient.api

open class c0_2 {
    @JvmField val f = State()

    open fun d(result: BillingResult) {}

    class State {
        @JvmField var a = 0
        @JvmField var f: Any? = null
    }
}
