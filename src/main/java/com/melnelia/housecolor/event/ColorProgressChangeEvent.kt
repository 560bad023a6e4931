/*
 * Event data class that holds a single ColorDetail and is kept intact by @Keep.
 */
package com.melnelia.housecolor.event

import androidx.annotation.Keep
import com.melnelia.housecolor.model.ColorDetail

@Keep
data class ColorProgressChangeEvent(
    val colorDetail: ColorDetail
)
