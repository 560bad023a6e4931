// Stand-in for the Moloco SDK's native ad assembler (obfuscated name kept): its asset renderer and requirements.
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1

class g(val renderer: Any, val externalLinkHandler: j1, val requirements: NativeAdOrtbRequestRequirements.Requirements)
