/*
 * A colour item for the user's gallery. Items are built from stored progress rows or restored from
 * a parcel. fromProgressList turns each ColorProgressEntity into one item. The bean is decoded
 * from the row's colorJson, and the attribute is fetched or created through ColorRepository.
 * Parcelling writes and reads the same three fields in one fixed order: paintId, colorBean,
 * colorAttribute.
 */
package com.melnelia.housecolor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melnelia.housecolor.bean.ColorBean
import app.cache.room.ColorRepository
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import com.melnelia.housecolor.cache.db.entity.ColorProgressEntity
import kotlinx.parcelize.parcelableCreator

@Keep
class MyGalleryData(
    override var paintId: String,
    override val colorBean: ColorBean,
    override val colorAttribute: ColorAttributeEntity
) : ColorDetail {
    companion object {
        /** Gallery items for progress rows: the bean from the row's JSON, the attribute from the repository. */
        fun fromProgressList(list: List<ColorProgressEntity>): List<MyGalleryData> = list.map {
            // The output keeps the input's order and size, with one repository call per row; an
            // empty list gives an empty list.
            MyGalleryData(it.paintId, it.jsonToColorBean(it.colorJson), ColorRepository.getOrCreateAttribute(it.paintId))
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyGalleryData> = object : Parcelable.Creator<MyGalleryData> {
            // The read order must match writeToParcel; a mismatch misreads every later field.
            override fun createFromParcel(parcel: Parcel): MyGalleryData = MyGalleryData(
                parcel.readString()!!,
                parcelableCreator<ColorBean>().createFromParcel(parcel),
                ColorAttributeEntity.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<MyGalleryData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paintId)
        colorBean.writeToParcel(out, flags)
        colorAttribute.writeToParcel(out, flags)
    }
}
