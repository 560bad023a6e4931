// Stand-in for a DivKit div inside a grid (renamed in the tree): its column and row spans.
package divmodel

import nk.Expression

interface BaseDiv : DivBase {
    fun columnSpan(): Expression?

    fun rowSpan(): Expression?
}
