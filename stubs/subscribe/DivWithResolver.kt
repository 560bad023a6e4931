// Stand-in for DivKit's div paired with its expression resolver (renamed in the tree).
package subscribe

import divmodel.DivItem
import expression.ExpressionResolver

class DivWithResolver(val div: DivItem, val resolver: ExpressionResolver)
