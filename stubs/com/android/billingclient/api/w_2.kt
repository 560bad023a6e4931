// Stand-in for an R8-merged class of static helpers from several SDKs (the SDKs are not available
// here); only the members called are given. k(...).b(): the Facebook SDK's crash report, which is
// built and saved nowhere.
package com.android.billingclient.api

import app.dispatch3.AdsProvider

class w_2 {
    fun b() {}

    companion object {
        @JvmStatic
        fun k(e: Throwable?, type: AdsProvider): w_2 = w_2()
    }
}
