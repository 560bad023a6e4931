// Stand-in for DivKit's relative radius kinds (renamed in the tree).
package model

enum class RadialRelativeSize {
    NEAREST_CORNER,
    FARTHEST_CORNER,
    NEAREST_SIDE,
    FARTHEST_SIDE,
}
