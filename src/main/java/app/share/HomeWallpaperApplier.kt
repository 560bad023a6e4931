/*
 * Starts VideoRecorder on the session stored for the current paint id, passing the third flag as
 * true and a mode-0 PhotoActionHandler to act on the result.
 */
package app.share

import app.video.VideoRecorder

class HomeWallpaperApplier(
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
            true,
            isHd,
            PhotoActionHandler(viewModel, isHd, 0)
        )
    }
}
