// Stand-in for Media3's MediaSourceEventListener (renamed in the tree; Media3 is not in the build).
package media

import com.google.android.gms.internal.ads.q0_2

interface MediaEventListener {
    fun onMediaEvent(windowIndex: Int, periodKey: PeriodKey?, mediaLoadData: q0_2)
}
