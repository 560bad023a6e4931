// Stand-in for DivKit's font weight (renamed in the tree).
package divmodel

enum class FontWeightValue {
    LIGHT,
    MEDIUM,
    REGULAR,
    BOLD,
}
