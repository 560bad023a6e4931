/*
 * A colour item for the library view, tagged with its category. The parcel carries only the paint
 * id, bean and attribute, so categoryName and categoryId reset to "" and 0L after unparcelling.
 */
package com.melnelia.housecolor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import kotlinx.parcelize.parcelableCreator

//library里面的数据
@Keep
class LibraryData(
    override var paintId: String,
    override var colorBean: ColorBean,
    override val colorAttribute: ColorAttributeEntity
) :  ColorDetail {
    var categoryName: String="" // 当前颜色分类名称
    var categoryId: Long=0L
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LibraryData> = object : Parcelable.Creator<LibraryData> {
            // Reads in the exact order writeToParcel writes: paintId, colorBean, then
            // colorAttribute.
            override fun createFromParcel(parcel: Parcel): LibraryData = LibraryData(
                parcel.readString()!!,
                parcelableCreator<ColorBean>().createFromParcel(parcel),
                ColorAttributeEntity.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<LibraryData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paintId)
        colorBean.writeToParcel(out, flags)
        colorAttribute.writeToParcel(out, flags)
    }

}
