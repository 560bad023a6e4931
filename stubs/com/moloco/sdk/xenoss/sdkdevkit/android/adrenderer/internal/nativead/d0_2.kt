// Stand-in for a Moloco native-ad event (obfuscated name kept): the optional index it carries.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

class d0_2(@JvmField val b: Int?)
