// Stand-in for AppLovin MAX's MaxError: an error code and its message.
package com.applovin.mediation

class MaxError(val code: Int, val message: String)
