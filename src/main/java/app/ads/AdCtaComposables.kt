/*
 * Hosts the ad banner inside Compose through an AndroidView that wraps a FrameLayout of a fixed 50
 * dp height.
 */
package app.ads

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import billing.AppConfig

/** The banner bar under the paint screen's colour list; premium users get none. */
object AdCtaComposables {
    @Composable
    fun AdCtaBar(modifier: Modifier) {
        // Checked on each composition; with ads disabled nothing is laid out, so no space is
        // taken.
        if (AppConfig.adsDisabled) return
        AndroidView(
            factory = { context ->
                FrameLayout(context).also {
                    // The factory runs once per created view, so the banner is loaded and shown
                    // when the container is made, not on recomposition.
                    AdsFacade.loadBanner(it)
                    AdsFacade.showBanner(0)
                }
            },
            modifier = modifier.fillMaxWidth().height(50.dp),
            onRelease = { AdsFacade.hideBanner() },
        )
    }
}
