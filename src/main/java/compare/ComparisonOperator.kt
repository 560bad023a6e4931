/*
 * Turns a config's comparison code into an operator by its sign alone.
 */
package compare

/**
 * How a configured condition compares its counter with its value; configs give it as -1 (less),
 * 0 (equal) or 1 (greater).
 */
enum class ComparisonOperator {
    EQUAL, GREATER_THAN, LESS_THAN;

    companion object {
        /**
         * For example, -3 gives LESS_THAN and 2 gives GREATER_THAN.
         */
        fun fromInt(equal: Int): ComparisonOperator = when {
            equal < 0 -> LESS_THAN
            equal == 0 -> EQUAL
            else -> GREATER_THAN
        }
    }
}
