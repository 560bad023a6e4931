/*
 * A singleton share action whose toString is AdEndSaveVideoHd, without the Action suffix.
 */
package app.color

/**
 * Shared action. It passes the same constructor argument as every other action here.
 */
data object AdEndSaveVideoHdAction : ShareAction(10) {
    override fun toString() = "AdEndSaveVideoHd"
}
