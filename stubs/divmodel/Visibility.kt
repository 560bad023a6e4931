// Stand-in for DivKit's visibility (renamed in the tree).
package divmodel

enum class Visibility {
    VISIBLE,
    INVISIBLE,
    GONE,
}
