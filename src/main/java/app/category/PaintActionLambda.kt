/*
 * Provides two shared two-argument callbacks chosen by caseInt. Case 0 ignores its arguments. Any
 * other case casts them to library and colour-source data, opens the colour screen, records the
 * press in game stats and logs the press event, in that order.
 */
package app.category

import com.melnelia.housecolor.model.LibraryData
import com.melnelia.housecolor.analysis.ColorSourceData
import app.launch.ColorNavigator
import app.colordetail.ColorGameStats
import app.util4.CommonUtils

internal class PaintActionLambda(private val caseInt: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(library: Any?, source: Any?) {
        when (caseInt) {
            0 -> Unit
            else -> {
                // These casts throw if the callback receives other types.
                val libraryInfo = library as LibraryData
                val colorSource = source as ColorSourceData
                ColorNavigator.openColor(libraryInfo, colorSource)
                ColorGameStats.recordPicPressed(libraryInfo)
                CommonUtils.logColorPressEvent(libraryInfo, colorSource)
            }
        }
    }
    companion object {
        val contentNoOp: Function2<Any?, Any?, Unit> =
            PaintActionLambda(0)

        val libraryAction: Function2<LibraryData, ColorSourceData, Unit> =
            PaintActionLambda(1)
    }
}
