/*
 * Holds the remote fetch's result as process-wide mutable fields.
 */
package gate

/**
 * Remote Config's state: whether the fetch has finished, and the two switches it carries
 * (null when the key is absent). callback runs once the fetch has finished.
 */
object AdGate {
    @Volatile
    var loaded = false

    var callback: (() -> Unit)? = null

    var recommendEnable: Boolean? = null

    var userGuideEnable: Boolean? = null
}
