// Stand-in for the Facebook SDK's session holder (renamed in the tree): the app-events session restored at start.
package sessions

import com.google.android.material.datepicker.c_2

object SessionTracker {
    @JvmStatic var currentSession: c_2? = null
}
