/*
 * Event data class that carries a single Boolean status and is preserved by @Keep.
 */
package com.melnelia.housecolor.event

import androidx.annotation.Keep

@Keep
data class SubscribedStateEvent(
    val status: Boolean
)
