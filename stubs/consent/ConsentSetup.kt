// Stand-in for the UMP consent SDK's default form factory (renamed in the tree).
package consent

object ConsentSetup {
    @JvmField
    val formFactory: Any? = null
}
