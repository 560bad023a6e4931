// Stand-in for DivKit's input text-change action (renamed in the tree): the values it was built from.
package inputbinding

class TextChangeAction(val mask: Any?, val updater: Any?, val view: Any?, val callback: Any?, val kind: Int)
