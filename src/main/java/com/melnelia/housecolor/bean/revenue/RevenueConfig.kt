package com.melnelia.housecolor.bean.revenue

/** An ad revenue event, laid out as EventConfig. */
data class RevenueConfig(
    val key: String?,
    val behavior: Int,
    val platform: Int,
    val conditions: List<RevenueCondition>?
)
