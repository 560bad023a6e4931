// Stand-in for DivKit's fixed radial gradient radius (renamed in the tree): a size in dp.
package model

import nk.Expression

class RadialRadiusFixed(val value: Value) : RadialRadiusValue {
    class Value(val value: Expression)
}
