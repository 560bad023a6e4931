package app.color

import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

/**
 * Carries a ColorDetail together with its ColorSourceData; the ShareAction supertype is built with 10.
 */
data class LoadData(
    val detail: ColorDetail,
    val source: ColorSourceData
) : ShareAction(10)
