// Stand-in for Google Play Billing's BillingResult (com.android.billingclient.api): a response code and its message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String) {
    class Builder {
        private var code = 0
        private var message = ""
        fun setResponseCode(code: Int) = apply { this.code = code }
        fun setDebugMessage(message: String) = apply { this.message = message }
        fun build() = BillingResult(code, message)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
