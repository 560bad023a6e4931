/*
 * Holds one category parsed by Gson from snake_case keys; lang_cate_name fills displayName, while
 * cate_name fills categoryName.
 */
package com.melnelia.housecolor.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryBean(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("cate_uid")
    val categoryUid: String?,
    @SerializedName("cate_name")
    val categoryName: String?,
    @SerializedName("lang_cate_name")
    val displayName: String?
)
