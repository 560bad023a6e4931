// Stand-in for DivKit's BindingContext (renamed in the tree).
package divcontext

class BindingContext
