package app.colordetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

/**
 * ColorFill factory
 */
class ColorFillViewModelFactory(
    val colorDetail: ColorDetail,
    val colorSource: ColorSourceData
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked. This factory must only be asked for
        // ColorFillViewModel.
        return ColorFillViewModel(colorDetail, colorSource) as T
    }
}

/** The paint screen's view model factory, as the screen names it. */
typealias ColorViewModelFactory = ColorFillViewModelFactory
