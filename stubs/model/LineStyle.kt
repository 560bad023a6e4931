// Stand-in for DivKit's text line style (renamed in the tree).
package model

enum class LineStyle {
    NONE,
    SINGLE,
}
