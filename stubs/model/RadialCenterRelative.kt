// Stand-in for DivKit's relative radial gradient centre (renamed in the tree): a fraction of the view.
package model

import nk.Expression

class RadialCenterRelative(val value: Value) : RadialCenterValue {
    class Value(val value: Expression)
}
