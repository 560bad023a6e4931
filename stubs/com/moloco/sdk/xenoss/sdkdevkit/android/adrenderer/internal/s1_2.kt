// Stand-in for a Moloco SDK ad (obfuscated name kept) with its optional callback.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class s1_2(var h: s_2.Listener?)
