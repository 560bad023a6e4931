// Stand-in for the UMP consent SDK's default consent-info factory (renamed in the tree).
package consent

object ConsentDefaults {
    @JvmField
    val infoFactory: Any? = null
}
