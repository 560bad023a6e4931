// Stand-in for DivKit's adaptive max-lines parameters (renamed in the tree).
package textlines

data class MaxLinesParams(val maxLines: Int, val minHiddenLines: Int)
