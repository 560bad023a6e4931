/*
 * Holds one colorable item parsed by Gson; Parcelize generates the Parcelable code so it can
 * travel in a Bundle or Intent extras.
 */
package com.melnelia.housecolor.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so keys missing
 * from the JSON keep these defaults.
 */
@Keep
@Parcelize
data class ColorBean(
    @SerializedName("id")
    val id: Long? = 0L,
    @SerializedName("color_id")
    val paintId: String = "",
    @SerializedName("color_size")
    val size: String? = null,
    @SerializedName("color_type")
    val colorType: String? = null,
    @SerializedName("zip_url")
    val zipUrl: String? = null,
    @SerializedName("thumb_url")
    var thumbUrl: String? = null,
    @SerializedName("unlock_type")
    val unlockType: Int? = null,
    @SerializedName("corner_type")
    var cornerMarker: Int? = null,
    @SerializedName("cate_names")
    val categoryNames: String? = null,
    @SerializedName("release_time")
    val onlineDate: Long? = 0L
) : Parcelable
