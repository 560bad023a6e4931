/*
 * Wraps the init response from Gson: banners, categories, an untyped collection list and raw
 * config JSON; keys missing from the response keep the declared defaults.
 */
package com.melnelia.housecolor.bean

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class InitBean(

    @SerializedName("banner")
    val bannerList: List<BannerBean>? = null,

    @SerializedName("collection")
    val collectionList: List<Any>? = null,

    @SerializedName("cates")
    val categoryList: List<CategoryBean>? = null,

    @SerializedName("config")
    val config: JsonObject? = null,

    @SerializedName("tag")
    val tag: String? = "",
)
