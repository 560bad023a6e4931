/*
 * Payload-free event class that @Keep protects from code shrinking and renaming.
 */
package com.melnelia.housecolor.event

import androidx.annotation.Keep

@Keep
class BuyTipsEvent
