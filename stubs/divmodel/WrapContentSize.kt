// Stand-in for DivKit's wrap-content size (renamed in the tree): its min and max constraints.
package divmodel

class WrapContentSize(val value: Value?) : Size {
    class Value(val minSize: ConstraintSize?, val maxSize: ConstraintSize?)
}
