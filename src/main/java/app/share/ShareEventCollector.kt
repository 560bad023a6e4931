package app.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.color.ShowHdAd
import app.startup.AdClickableImage

/** 处理事件流（副作用） */
@Composable
internal fun ShareEventCollector(store: ColorDetailViewModel, onShare: () -> Boolean) {
    // Keyed on Unit, so it collects once for the composable's lifetime. Each event calls onShare,
    // and its result is ignored.
    LaunchedEffect(Unit) {
        store.channel.collect { event ->
            onShare()
            // The HD video waits for the rewarded ad; HdVideoGate resumes the save or share.
            if (event == ShowHdAd) AdClickableImage.rewardedAd?.apply {
                rewardListener = HdVideoGate(this, onShare, store)
                activate("hd_video")
            }
        }
    }
}
