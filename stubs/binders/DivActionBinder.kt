// Stand-in for DivKit's action binder (renamed in the tree).
package binders

class DivActionBinder
