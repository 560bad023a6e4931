/*
 * Subclasses decide, through matches, whether a reported revenue satisfies the rule.
 */
package condition

/** A revenue rule's condition; p is the revenue being reported. */
abstract class Condition2(val type: ConditionType) {
    abstract fun matches(p: Double): Boolean
}
