/*
 * Holds the arguments of a composable call so it can run again. Invoking it calls
 * ColorDetailContent with the stored detail and source data, and either variant branch makes that
 * same call.
 */
package app.colordetail

import androidx.compose.runtime.Composable
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

/** Recompose callback that runs ColorDetailContent again with the same arguments. */
class PaintContentLambda(
    private val colorDetail: ColorDetail,
    private val colorSourceData: ColorSourceData,
    private val changedFlags: Int,
    private val variant: Int,
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> ColorDetailContent(
                detail = colorDetail,
                rawData = colorSourceData,
            )
            else -> ColorDetailContent(
                detail = colorDetail,
                rawData = colorSourceData,
            )
        }
    }
}
