// Stand-in for an SDK's view default values (renamed in the tree).
package ui

object ViewConstants {
    @JvmField val DEFAULT = 0
}
