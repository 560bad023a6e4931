/*
 * Binds a click callback to one daily entry and its color source, so a handler that takes no
 * arguments can forward both.
 */
package app.daily

import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.DailyData

class ItemClickAction(
    private val action: (DailyData, ColorSourceData) -> Unit,
    private val dailyData: DailyData,
    private val colorSource: ColorSourceData
) : () -> Unit {
    override fun invoke() {
        action(dailyData, colorSource)
    }
}
