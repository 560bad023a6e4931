/*
 * Common contract for parcelable colour items: a paint id paired with its colour bean and stored
 * attribute entity.
 */
package com.melnelia.housecolor.model

import android.os.Parcelable
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity

interface ColorDetail : Parcelable {
    val paintId: String

    val colorAttribute: ColorAttributeEntity

    val colorBean: ColorBean
}
