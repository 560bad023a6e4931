package app.color.ui

import com.melnelia.color.view.ColorView

class ColorViewCollector(
    private val viewModel: ColorDetailViewModel,
    private val colorView: ColorView
) {

    suspend operator fun invoke() {
        // Suspends while stateCallback keeps emitting, and cancelling the caller's coroutine stops
        // it.
        viewModel.stateCallback.collect(ColorViewStateCollector(colorView, 1))
    }
}
