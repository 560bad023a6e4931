/*
 * Both hooks take no arguments, so listeners learn only when animations start or end, not which
 * one.
 */
package r2

/** Told by the renderers when fill animations start and when the last one has ended. */
interface RenderListener {
    fun notifyStart()

    fun stopPreview()
}
