// Stand-in for DivKit's visibility condition holder (renamed in the tree): the condition it evaluates.
package divs

import nk.Expression

class VisibilityChecker(val condition: Expression)
