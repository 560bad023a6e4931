// Stand-in for DivKit's edge insets model (renamed in the tree): values in dp, start/end override left/right when set.
package divmodel

import nk.Expression

class DivPaddings(
    val left: Expression,
    val top: Expression,
    val right: Expression,
    val bottom: Expression,
    val start: Expression? = null,
    val end: Expression? = null,
)
