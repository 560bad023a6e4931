// Stand-in for DivKit's two-way string variable binder (renamed in the tree).
package variables

class VariableBinder
