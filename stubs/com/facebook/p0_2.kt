// Stand-in for the Facebook SDK's settings check (R8-renamed; whether app events are logged
// automatically): the SDK is not available here, so automatic logging is off.
package com.facebook

object p0_2 {
    @JvmStatic
    fun b(): Boolean = false
}
