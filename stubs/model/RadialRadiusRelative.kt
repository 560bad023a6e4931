// Stand-in for DivKit's relative radial gradient radius (renamed in the tree): to a side or corner.
package model

import nk.Expression

class RadialRadiusRelative(val value: Value) : RadialRadiusValue {
    class Value(val value: Expression)
}
