// Stand-in for Facebook Login's device login manager (R8-renamed; the SDK is not available here), named as
// app/login/DeviceLoginManagerSupplier.kt names it; members as called.
package com.facebook.login

class b0_2 {
    /** The shared instance. */
    object j_3 {
        private val instance by lazy { b0_2() }

        fun a(): b0_2 = instance
    }
}
