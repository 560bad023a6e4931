/*
 * Holds one banner parsed by Gson, which maps the snake_case JSON keys through SerializedName;
 * every field except type may be null.
 */
package com.melnelia.housecolor.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerBean(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("lang_image")
    val languageImage: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("link_name")
    val linkName: String?,
    @SerializedName("type")
    val type: Int
)
