/*
 * The state for a finished save; its toString gives "SaveSucceed" rather than the class name.
 */
package app.color

data object SaveStateSucceeded : SaveStateBase() {
    override fun toString() = "SaveSucceed"
}
