// Stand-in for DivKit's radial gradient radius to a side or corner (renamed in the tree).
package gradient

import com.moloco.sdk.internal.publisher.nativead.l

class RelativeRadius(val type: RelativeRadiusType) : l()
