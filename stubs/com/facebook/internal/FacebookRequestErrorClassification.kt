// Stand-in for the Facebook SDK's request error classification: error codes by kind and their messages.
package com.facebook.internal

class FacebookRequestErrorClassification(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val loginRecoverableErrors: Map<Int, Set<Int>?>?,
    val otherRecoveryMessage: String?,
    val transientRecoveryMessage: String?,
    val loginRecoverableRecoveryMessage: String?,
) {
    companion object {
        /** The default classification, built on first use. */
        @JvmField var e: FacebookRequestErrorClassification? = null
    }
}
