/*
 * Wraps one key and value in a new Bundle; a null value is stored as null.
 */
package app.resources

import android.os.Bundle

/** Analytics parameters with one string entry. */
object BundleFactory {
    fun stringBundle(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}
