// Stand-in for DivKit's text shadow model (renamed in the tree): blur in dp, offset, colour and alpha.
package model

import divdata.DivTextStyle
import nk.Expression

class TextShadow(val blur: Expression, val offset: Offset, val color: Expression, val alpha: Expression) {
    class Offset(val x: DivTextStyle.Dimension, val y: DivTextStyle.Dimension)
}
