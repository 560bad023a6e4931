// Stand-in for Google Play Billing's QueryPurchasesParams: the product type whose purchases are asked for.
package com.android.billingclient.api

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(type: String) = apply { this.type = type }
        /**
         * Empty type if unset; Play Billing throws.
         */
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
