package app.colordetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlin.jvm.functions.Function2

/** Recompose callback that runs ColorDetailContent again with the same arguments. */
class PaintContentLambda(
    private val colorDetail: ColorDetail,
    private val colorSourceData: ColorSourceData,
    private val changedFlags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Both variants make the same call. ORing in 0b001 sets the force bit, so the rerun recomposes
     * instead of skipping on unchanged arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> ColorDetailContent(
                colorDetail = colorDetail,
                colorSourceData = colorSourceData,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 0b001)
            )
            else -> ColorDetailContent(
                colorDetail = colorDetail,
                colorSourceData = colorSourceData,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 0b001)
            )
        }
    }
}
