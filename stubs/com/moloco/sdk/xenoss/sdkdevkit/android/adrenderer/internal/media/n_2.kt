// Stand-in for the Moloco SDK's media config (obfuscated name kept): whether chunked download is on.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class n_2(val a: Boolean)
