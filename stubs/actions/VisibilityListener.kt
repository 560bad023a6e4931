// Stand-in for DivKit's div visibility listener (renamed in the tree; DivKit is not built here).
package actions

interface VisibilityListener {
    companion object {
        /** Listens to nothing. */
        @JvmField
        val NONE: VisibilityListener = object : VisibilityListener {}
    }
}
