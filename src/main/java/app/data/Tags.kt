package app.data

/**
 * A class that contains tags.
 *
 * Do NOT update this class after creation. It should be treated as immutable.
 */
data class Tags(
    val tags: Map<Class<*>, Any>
) {

    companion object {
        /**
         * Data class equality makes any Tags with an empty map equal to this one.
         */
        @JvmField val EMPTY = Tags(emptyMap())
    }
}
