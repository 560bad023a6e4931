// Stand-in for DivKit's separator model (renamed in the tree): its line colour.
package divmodel

import nk.Expression

class DivSeparator(val color: Expression)
