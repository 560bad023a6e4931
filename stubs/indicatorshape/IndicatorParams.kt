// Stand-in for DivKit's pager indicator parameters (renamed in the tree): the style's active colour.
package indicatorshape

class IndicatorParams(val style: Style) {
    fun interface Style {
        fun activeColor(): Int
    }
}
