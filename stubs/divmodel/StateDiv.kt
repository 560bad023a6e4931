// Stand-in for DivKit's state container model (renamed in the tree): its ids.
package divmodel

class StateDiv(val divId: String?, val id: String?)
