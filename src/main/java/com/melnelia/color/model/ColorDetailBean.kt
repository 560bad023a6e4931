/*
 * Holds a color detail record read by Gson; the JSON keys regions and indices fill colorList and
 * groupList, and every field is nullable.
 */
package com.melnelia.color.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class ColorDetailBean(
    @JsonName("size")
    val size: String? = null,
    @JsonName("axis")
    val axis:String? = null,
    @JsonName("regions")
    val colorList: String? = null,
    @JsonName("indices")
    val groupList: String? = null
)
