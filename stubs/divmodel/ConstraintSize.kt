// Stand-in for DivKit's wrap-content size constraint (renamed in the tree).
package divmodel

class ConstraintSize
