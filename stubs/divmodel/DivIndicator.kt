// Stand-in for DivKit's pager indicator model (renamed in the tree): active and inactive colours.
package divmodel

import nk.Expression

class DivIndicator(val activeItemColor: Expression, val inactiveItemColor: Expression)
