// Stand-in for a view helper class R8 moved into this package (obfuscated name kept): no default focus highlight.
package retrofit2

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

object b_2 {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun p(view: View) {
        view.defaultFocusHighlightEnabled = false
    }
}
