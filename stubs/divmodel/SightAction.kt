// Stand-in for DivKit's visibility/disappear action model (renamed in the tree): whether it is enabled.
package divmodel

import nk.Expression

interface SightAction {
    fun isEnabled(): Expression
}
