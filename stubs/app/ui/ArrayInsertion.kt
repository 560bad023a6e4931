// Stand-in for DivKit's array-insert mutation (named so in the tree; DivKit is not built here).
package app.ui

class ArrayInsertion(val index: Int, val value: Any?)
