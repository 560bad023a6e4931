// Stand-in for DivKit's fixed radial gradient radius, in px (renamed in the tree).
package gradient

import com.moloco.sdk.internal.publisher.nativead.l

class FixedRadius(val valuePx: Float) : l()
