// Stand-in for DivKit base binder observers (renamed in the tree): stand-in expressions never change, so nothing to redo.
package binders

class BaseBinderCallback : (Any?) -> Unit {
    constructor(view: Any?, div: Any?, resolver: Any?, binder: Any?, kind: Int)

    constructor(binder: Any?, view: Any?, div: Any?, resolver: Any?)

    override fun invoke(value: Any?) {}
}
