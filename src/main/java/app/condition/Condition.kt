/*
 * Subclasses fix their type at construction and supply matches.
 */
package app.condition

import condition.ConditionType

/** A configured event's condition, checked against the user's current counters. */
abstract class Condition(val type: ConditionType) {
    abstract fun matches(): Boolean
}
