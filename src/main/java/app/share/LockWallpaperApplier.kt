/*
 * Starts VideoRecorder on the session stored for the current paint id, passing the third flag as
 * false and a mode-1 PhotoActionHandler, which shares the finished file.
 */
package app.share

import app.video.VideoRecorder

class LockWallpaperApplier(
    private val viewModel: ColorDetailViewModel,
    private val isHd: Boolean
) {
    suspend fun applyWallpaper() {
        // Throws if no color detail is loaded or no session is stored for its paint id.
        val colorDetail = viewModel.colorDetail!!
        val s = ColorSessionHolder.load(colorDetail.paintId)!!
        val isWallpaper = colorDetail.colorBean.size == "wallpaper"
        VideoRecorder.start(
            s,
            isWallpaper,
            false,
            isHd,
            PhotoActionHandler(viewModel, isHd, 1)
        )
    }
}
