// Stand-in for an R8-merged event handler that the code names com.applovin.impl.sdk.ad.e (here Firebase
// messaging's data-collection change handler): remembers the last event.
package com.applovin.impl.sdk.ad

import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler

class e(val kind: Int) : EventHandler<Any> {
    var lastEvent: Event<out Any>? = null
        private set

    override fun handle(event: Event<Any>) {
        lastEvent = event
    }
}
