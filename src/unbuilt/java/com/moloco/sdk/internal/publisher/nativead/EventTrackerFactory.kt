/*
 * A singleton function object that builds and returns a new one-element list of event tracker
 * requirements each time it is invoked.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

class EventTrackerFactory private constructor() :
    () -> List<NativeAdOrtbRequestRequirements.Requirements.EventTracker> {
    override fun invoke(): List<NativeAdOrtbRequestRequirements.Requirements.EventTracker> {
        return listOf(NativeAdOrtbRequestRequirements.Requirements.EventTracker(1, listOf(1)))
    }

    companion object {
        @JvmField
        val INSTANCE = EventTrackerFactory()
    }
}
