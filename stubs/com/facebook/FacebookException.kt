// Stand-in for the Facebook SDK's error type (the Facebook SDK is not in the build).
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
