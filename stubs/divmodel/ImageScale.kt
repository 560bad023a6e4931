// Stand-in for DivKit's image scale (renamed in the tree).
package divmodel

enum class ImageScale {
    FILL,
    NO_SCALE,
    FIT,
    STRETCH,
}
