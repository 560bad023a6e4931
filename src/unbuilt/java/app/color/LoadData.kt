package app.color

import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import com.facebook.appevents.i

/**
 * Carries a ColorDetail together with its ColorSourceData; the i supertype is built with 10.
 */
data class LoadData(
    val detail: ColorDetail,
    val source: ColorSourceData
) : i(10)
