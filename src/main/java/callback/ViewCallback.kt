/*
 * Base for per-frame hooks; ColorView installs a ColorViewHandler as one.
 */
package callback

/** Run by the painting view's render thread after each frame it has drawn. */
abstract class ViewCallback {
    abstract fun handle()
}
