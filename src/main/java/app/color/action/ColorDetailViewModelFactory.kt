/*
 * ViewModelProvider factory that returns a ColorDetailViewModel for the stored picture and source
 * whatever class is requested. The unchecked cast relies on callers asking for that type.
 */
package app.color.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

class ColorDetailViewModelFactory(
    val colorDetail: ColorDetail,
    val colorSource: ColorSourceData
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ColorDetailViewModel(colorDetail, colorSource) as T
    }
}
