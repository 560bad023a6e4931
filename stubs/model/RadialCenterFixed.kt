// Stand-in for DivKit's fixed radial gradient centre (renamed in the tree): a size in dp.
package model

import nk.Expression

class RadialCenterFixed(val value: Value) : RadialCenterValue {
    class Value(val value: Expression)
}
