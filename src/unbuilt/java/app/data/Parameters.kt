package app.data

import util.ComposeNodeHelper

/**
 * A class that contains parameters.
 *
 * Do NOT update this class after creation. It should be treated as immutable.
 */
data class Parameters(
    val entries: Map<String, Any?>
) : Iterable<Pair<String, Any?>> {

    // Each value is checked, and the pairs carry their value.
    override fun iterator(): Iterator<Pair<String, Any?>> = entries.map { (key, value) ->
        ComposeNodeHelper.checkValue(value)
        // The list is built eagerly, so checkValue runs for every entry before the first pair is
        // returned.
        key to value
    }.iterator()

    companion object {
        // One shared instance, which holds only while nobody mutates it.
        @JvmField val EMPTY = Parameters(emptyMap())
    }
}
