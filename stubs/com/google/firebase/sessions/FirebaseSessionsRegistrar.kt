// Stand-in for Firebase Sessions' component registrar (firebase-sessions is not in the build): registers nothing, so its factories never run.
package com.google.firebase.sessions

import com.google.firebase.components.ComponentContainer

object FirebaseSessionsRegistrar {
    private fun unavailable(): Nothing = throw IllegalStateException("Firebase Sessions is not in this build")
    @JvmStatic fun a(container: ComponentContainer): Any = unavailable()
    @JvmStatic fun b(container: ComponentContainer): Any = unavailable()
    @JvmStatic fun c(container: ComponentContainer): Any = unavailable()
    @JvmStatic fun d(container: ComponentContainer): Any = unavailable()
    @JvmStatic fun e(container: ComponentContainer): Any = unavailable()
    @JvmStatic fun f(container: ComponentContainer): Any = unavailable()
}
