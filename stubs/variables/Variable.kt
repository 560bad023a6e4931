// Stand-in for DivKit's variable (renamed in the tree; DivKit is not built here): a name and its current value.
package variables

class Variable(val name: String, var value: Any?)
