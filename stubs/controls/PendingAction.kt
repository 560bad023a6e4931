// Stand-in for a scheduled SDK action (renamed in the tree).
package controls

abstract class PendingAction {
    var scheduled = false

    abstract fun perform()
}
