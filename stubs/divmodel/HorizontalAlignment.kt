// Stand-in for DivKit's horizontal alignment (renamed in the tree).
package divmodel

enum class HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT,
    START,
    END,
}
