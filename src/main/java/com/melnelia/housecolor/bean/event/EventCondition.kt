package com.melnelia.housecolor.bean.event

/** action picks the counter, value the number to compare, equal the comparison (-1, 0, 1). */
data class EventCondition(val action: Int, val value: Long, val equal: Int)
