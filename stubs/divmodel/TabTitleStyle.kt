// Stand-in for DivKit's tab title style model (renamed in the tree): active and inactive text colours.
package divmodel

import nk.Expression

class TabTitleStyle(val activeTextColor: Expression, val inactiveTextColor: Expression)
