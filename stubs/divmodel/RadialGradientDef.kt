// Stand-in for DivKit's radial gradient model (renamed in the tree): radius and centre.
package divmodel

import model.RadialCenterValue
import model.RadialRadiusValue

class RadialGradientDef(val radius: RadialRadiusValue, val centerX: RadialCenterValue, val centerY: RadialCenterValue)
