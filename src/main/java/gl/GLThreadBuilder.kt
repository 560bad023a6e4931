/*
 * Set both fields before build; if either is left null, build throws NullPointerException.
 */
package gl

import android.graphics.SurfaceTexture
import com.melnelia.color.view.GLTextureView

/** Collects what a GLThread needs before it is built. */
class GLThreadBuilder {
    var surface: SurfaceTexture? = null
    var view: GLTextureView? = null

    fun build(): GLThread = GLThread(surface!!, view!!)
}
