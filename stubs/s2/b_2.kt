// Stand-in for an EGL context holder (obfuscated name kept): the context it wraps.
package s2

import android.opengl.EGLContext

class b_2 {
    var a: EGLContext? = null

    fun a(): EGLContext? = a
}
