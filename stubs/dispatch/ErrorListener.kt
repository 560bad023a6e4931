// Stand-in for Media3's DRM session event listener (renamed in the tree; Media3 is not in the build).
package dispatch

import media.PeriodKey

interface ErrorListener {
    fun onError(windowIndex: Int, periodKey: PeriodKey?, error: Exception)
}
