package app.colordetail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.startup.AdClickableImage
import app.util4.CommonUtils
import com.melnelia.housecolor.model.ColorDetail

/**
 * Lifecycle observer that tracks whether the paint screen is in the foreground,
 * adds paused time to the screen's time base, and records the entered picture
 * when the screen is created.
 */
class ColorDetailLifecycleObserver(
    private val colorDetail: ColorDetail,
    private val foregroundState: MutableState<Boolean>,
) : DefaultLifecycleObserver {

    /**
     * Starts a fresh session: time base now, index from saved progress, and startTime 0 so the
     * next h call adds no paused time.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        CommonUtils.colorDetail = colorDetail
        CommonUtils.timeBase = System.currentTimeMillis()
        CommonUtils.index = colorDetail.colorAttribute.progress
        CommonUtils.startTime = 0L
        CommonUtils.flags = 0
        AdClickableImage.interstitial?.activate("enter_paint")
    }

    override fun onResume(owner: LifecycleOwner) {
        foregroundState.value = true
        // startTime is set only by i; e.g. i at 1000 and h at 4000 adds 3000 to timeBase. A clock
        // that moved back adds 0.
        if (CommonUtils.startTime > 0) {
            val now = System.currentTimeMillis()
            val spent = now - CommonUtils.startTime
            CommonUtils.timeBase += if (spent >= 0) spent else 0L
        }
        CommonUtils.startTime = 0L
    }

    override fun onPause(owner: LifecycleOwner) {
        foregroundState.value = false
        CommonUtils.startTime = System.currentTimeMillis()
    }
}
