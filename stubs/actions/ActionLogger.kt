// Stand-in for DivKit's action logger (renamed in the tree; DivKit is not built here).
package actions

interface ActionLogger {
    companion object {
        /** Logs nothing. */
        @JvmField
        val NONE: ActionLogger = object : ActionLogger {}
    }
}
