// Stand-in for Facebook Gaming Services' context-switch content (the SDK is not available here), named as
// gaming/context/parcel/ContextSwitchContentCreator.kt names it; members as called.
package com.facebook.gamingservices.model

import android.os.Parcel

/**
 * Reads nothing from the parcel, unlike the SDK's class.
 */
class ContextSwitchContent(parcel: Parcel)
