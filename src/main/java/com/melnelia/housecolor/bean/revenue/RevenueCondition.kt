package com.melnelia.housecolor.bean.revenue

/** As EventCondition, with a revenue amount as value. */
data class RevenueCondition(val action: Int, val value: Double, val equal: Int)
