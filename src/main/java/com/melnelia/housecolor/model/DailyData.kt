/*
 * A day's colour item for the daily view. Only paintId, colorBean and colorAttribute are written
 * to a parcel. The calendar and position fields are set after construction, and a parcelled copy
 * comes back with their defaults.
 */
package com.melnelia.housecolor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import kotlinx.parcelize.parcelableCreator

//某一天的数据
@Keep
class DailyData(
    override var paintId: String,
    override val colorBean: ColorBean,
    override val colorAttribute: ColorAttributeEntity
) : ColorDetail {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var position: Int = 0
    var isToday: Boolean=false
    var isMonth: Boolean=false
    var dayInMonthIndex: Int = 0

    companion object {
        /**
         * These companion counters are shared by every instance and can be changed from anywhere.
         * today is read once, when the class is first loaded.
         */
        var dayIndex: Int = 0
        val today = System.currentTimeMillis()

        var monthIndex: Int = 0
        var lastMonth: Int = -1

        @JvmField
        val CREATOR: Parcelable.Creator<DailyData> = object : Parcelable.Creator<DailyData> {
            // Fields are read in the same order writeToParcel writes them: the string first, then
            // the bean, then the attribute. Changing one order without the other corrupts the
            // data.
            override fun createFromParcel(parcel: Parcel): DailyData = DailyData(
                parcel.readString()!!,
                parcelableCreator<ColorBean>().createFromParcel(parcel),
                ColorAttributeEntity.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<DailyData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paintId)
        colorBean.writeToParcel(out, flags)
        colorAttribute.writeToParcel(out, flags)
    }

}
