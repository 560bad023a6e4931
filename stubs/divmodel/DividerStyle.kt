// Stand-in for DivKit's container separator model (renamed in the tree): where dividers are shown.
package divmodel

import nk.Expression

class DividerStyle(val showAtStart: Expression, val showBetween: Expression, val showAtEnd: Expression)
