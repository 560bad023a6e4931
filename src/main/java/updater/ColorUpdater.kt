/*
 * A one-method callback, so any replay stepping can plug into the view.
 */
package updater

/** Moves a painting view's replay on by one step; the view calls it once a frame while it plays. */
interface ColorUpdater {
    fun update()
}
