// Stand-in for the toast library's state (renamed in the tree): the application and the toast last shown.
package toast

import android.app.Application
import java.lang.ref.Reference

object ToastManager {
    lateinit var application: Application
    var currentToast: Reference<*>? = null
}
