// Stand-in for DivKit's radial gradient centre as a fraction of the box (renamed in the tree).
package gradient

import com.moloco.sdk.internal.publisher.nativead.l

class RelativeCenter(val value: Float) : l()
