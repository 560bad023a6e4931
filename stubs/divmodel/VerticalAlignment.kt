// Stand-in for DivKit's vertical alignment (renamed in the tree).
package divmodel

enum class VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM,
    BASELINE,
}
