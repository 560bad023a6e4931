/*
 * One JSON DNS answer record mapped by Gson; each field is nullable because any of them may be
 * absent.
 */
package com.melnelia.framework.network.dns

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AnswerBean(
    @c_2("name")
    val name: String?,
    @c_2("type")
    val type: Int?,
    @c_2("TTL")
    val ttl: Long?,
    @c_2("data")
    val data: String?
)
