// Stand-in for DivKit's fixed radial gradient centre, in px (renamed in the tree).
package gradient

import com.moloco.sdk.internal.publisher.nativead.l

class FixedCenter(val valuePx: Float) : l()
