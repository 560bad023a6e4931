/*
 * Saves the picture after a short wait, taking size, watermark and id from the view model's color
 * detail. Every early exit reports failure through ShareResultCallback; otherwise the image loads
 * in the default scope with that same callback.
 */
package app.share

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.colordetail.ColorGameStats
import app.image2.loadUriCoroutine
import app.util4.CommonUtils
import kotlinx.coroutines.delay

/**
 * Action for saving the picture.
 */
class SavePictureAction(
    private val viewModel: ColorDetailViewModel
) {
    suspend operator fun invoke() {
        delay(500)
        val pictureSize = PaintHelper.getPictureSize(viewModel.colorDetail!!)
        val showWatermark = ColorGameStats.shouldShowWatermark(viewModel.colorDetail!!)
        val id = viewModel.colorDetail!!.paintId
        val width = pictureSize.width
        val height = pictureSize.height

        // A finishing or destroyed activity counts as no activity, and the failure is reported at
        // once.
        val activity = CommonUtils.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (activity == null) return ShareResultCallback(viewModel)(false)

        // From API 29 on no check is made; below it, the request is needed only when
        // WRITE_EXTERNAL_STORAGE is not granted.
        val needed = if (Build.VERSION.SDK_INT >= 29) {
            false
        } else ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED

        if (needed) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0
            )
            // The request only shows the prompt without waiting, so this attempt still fails and
            // the user must save again after granting.
            return ShareResultCallback(viewModel)(false)
        }

        // This scope comes from app.utils.CommonUtils, a different object from the imported
        // app.util4.CommonUtils that supplied the activity.
        app.utils.CommonUtils.launchInDefaultScope {
            loadUriCoroutine(id, width, height, showWatermark, ShareResultCallback(viewModel))
        }
    }
}
