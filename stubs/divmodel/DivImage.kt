// Stand-in for DivKit's image model (renamed in the tree): filters, tint colour and scale.
package divmodel

import nk.Expression

class DivImage(val filters: List<*>?, val tintExpression: Expression?, val scale: Expression)
