// Stand-in for an SDK resources wrapper (renamed by the decompiler) over another Resources.
package app.res

import android.content.res.Resources

class ResourcesWrapper(val base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration)
