/*
 * Forwards a tapped color detail and its source data to ColorNavigator.openColor, as a function
 * object with one shared instance.
 */
package app.home

import app.launch.ColorNavigator
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

class ColorDetailSourceHandler: (ColorDetail, ColorSourceData) -> Unit {
    override fun invoke(detail: ColorDetail, source: ColorSourceData) {
        ColorNavigator.openColor(detail, source)
    }

    companion object {
        val detailSourceHandler = ColorDetailSourceHandler()
    }
}
