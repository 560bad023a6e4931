/*
 * Top-level JSON DNS response: a status code and an optional list of answer records.
 */
package com.melnelia.framework.network.dns

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class GoogleDnsBean(
    @c_2("Status")
    val status: Int?,
    @c_2("Answer")
    val answerList: List<AnswerBean>?
)
