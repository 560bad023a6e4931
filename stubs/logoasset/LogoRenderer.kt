// Stand-in for the Moloco SDK's native logo asset renderer (renamed in the tree; the SDK is not served).
package logoasset

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1

class LogoRenderer(val externalLinkHandler: j1)
