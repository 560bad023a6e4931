// Stand-in for the Moloco SDK's native video asset (obfuscated name kept): its VAST document.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

class c0_2(val d: Any?)
