// Stand-in for DivKit's action handler (renamed by the decompiler; DivKit is not in the build).
package actions

import android.view.View
import divview.DivHost

interface ActionHandler {
    fun handleActions(host: DivHost, view: View, actions: List<*>, reason: String)
}
