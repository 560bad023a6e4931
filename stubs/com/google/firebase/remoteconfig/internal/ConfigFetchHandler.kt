// Stand-in for Firebase Remote Config's fetch handler: only its default fetch interval (12 hours).
package com.google.firebase.remoteconfig.internal

object ConfigFetchHandler {
    const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60L
}
