// Stand-in for the Facebook SDK's on-device model manager (R8-renamed into the tree's app.startup; the
// SDK and its downloaded models are not available here), named as app/integrity/IntegrityDetector.java
// names it: with no model loaded it predicts nothing.
package app.startup

object FeatureRunner {
    /** The model's labels for [texts], or null when the model for [task] is not loaded (never, here). */
    @JvmStatic
    fun execute(task: FeatureType, dense: Array<FloatArray>, texts: Array<String>): Array<String?>? = null
}
