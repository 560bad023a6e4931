// Stand-in for an R8 singleton lambda of DivKit (renamed in the tree): the empty action run after a layout change.
package styling

object StyleTrigger {
    @JvmField
    val LAYOUT_CHANGED: () -> Unit = {}
}
