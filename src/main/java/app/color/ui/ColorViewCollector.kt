package app.color.ui

import app.color.action.ColorDetailViewModel
import app.color.action.ColorSourceCollector
import com.melnelia.color.view.ColorView
import kotlinx.coroutines.coroutineScope

class ColorViewCollector(
    private val viewModel: ColorDetailViewModel,
    private val colorView: ColorView
) {

    suspend operator fun invoke() {
        // Suspends while the view model's events keep coming, and cancelling the caller's coroutine
        // stops it. The sheet does not autoplay; a tap on the preview plays.
        coroutineScope { ColorSourceCollector(viewModel, colorView, viewModel.colorDetail, viewModel.colorSource, false)(this) }
    }
}
