// Stand-in for DivKit's relative radial gradient radius kinds (renamed in the tree).
package gradient

enum class RelativeRadiusType {
    NEAREST_CORNER,
    FARTHEST_CORNER,
    NEAREST_SIDE,
    FARTHEST_SIDE,
}
