// Stand-in for DivKit's accessibility mode (renamed in the tree).
package divmodel

enum class DivMode {
    DEFAULT,
    MERGE,
    EXCLUDE,
}
