package com.melnelia.housecolor.bean.event

/** A custom event: sent once all its conditions hold. behavior 1 once per install, 2 per activity. */
data class EventConfig(
    val key: String?,
    val behavior: Int,
    val platform: Int,
    val conditions: List<EventCondition>?
)
