// Stand-in for the Facebook SDK's token holder (the Facebook SDK is not in the build): no login, so no token.
package com.facebook

class AccessTokenManager private constructor() {
    /**
     * Setting it neither caches nor broadcasts the token, unlike the Facebook SDK.
     */
    var currentAccessToken: AccessToken? = null

    companion object {
        private val instance = AccessTokenManager()

        @JvmStatic
        fun getInstance(): AccessTokenManager = instance
    }
}
