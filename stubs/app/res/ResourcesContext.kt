// Stand-in for an SDK context wrapper (renamed by the decompiler) that wraps its base resources.
package app.res

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

open class ResourcesContext(base: Context) : ContextWrapper(base) {
    companion object {
        /** The resources of the wrapped context. */
        @JvmStatic
        fun superResources(context: ResourcesContext): Resources = context.baseContext.resources
    }
}
