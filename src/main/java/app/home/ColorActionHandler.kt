/*
 * Turns a press callback with two untyped arguments into an intent for SplashViewModel, and the
 * mode given at construction picks both the intent and the casts. Modes 0 and 2 send only the
 * ColorDetail and ignore the second argument, while modes 1 and 3 pair the ColorDetail with its
 * ColorSourceData. Mode 4 and every other value first record the press and log an event, then send
 * ColorAction or ColorSwitch respectively.
 */
package app.home

import app.colordetail.ColorGameStats
import app.launch.SplashViewModel
import app.splash.ColorAction
import app.splash.ColorDetailAction
import app.splash.ColorDetailSourceAction
import app.splash.ColorSwitch
import app.util4.CommonUtils
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import com.melnelia.housecolor.model.MyGalleryData

class ColorActionHandler(
    private val listener: SplashViewModel,
    private val mode : Int
) : (Any, Any) -> Unit {
    /**
     * The arguments are cast without checks, so a mismatch between mode and argument types throws
     * ClassCastException; for example, mode 0 with a MyGalleryData first argument fails.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (mode) {
            0,2 -> {
                val colorDetail = p1 as ColorDetail
                listener.handleIntent(ColorDetailAction(colorDetail))
            }
            1,3 -> {
                val colorDetail = p1 as ColorDetail
                val paletteDetail = p2 as ColorSourceData
                listener.handleIntent(
                    ColorDetailSourceAction(colorDetail, paletteDetail)
                )
            }
            4 -> {
                val picItem = p1 as MyGalleryData
                val paletteData = p2 as ColorSourceData
                ColorGameStats.recordPicPressed(
                    picItem
                )
                CommonUtils.logColorPressEvent(picItem, paletteData)
                listener.handleIntent(
                    ColorAction(picItem, paletteData)
                )
            }
            else -> {
                val picItem = p1 as MyGalleryData
                val paletteData = p2 as ColorSourceData
                ColorGameStats.recordPicPressed(picItem)
                CommonUtils.logColorPressEvent(picItem, paletteData)
                listener.handleIntent(
                    ColorSwitch(picItem, paletteData)
                )
            }
        }
    }
}
