// Stand-in for DivKit's binder provider (renamed in the tree).
package providers

class DivBinderProvider
