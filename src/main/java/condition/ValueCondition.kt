/*
 * Compares the value passed to matches with a fixed threshold.
 */
package condition

import compare.ComparisonOperator

/**
 * 数值条件：比较传入的数值与 [threshold]
 */
class ValueCondition(private val threshold: Double, private val comparison: ComparisonOperator) :
    Condition2(ConditionType.Value) {

    override fun matches(p: Double): Boolean = when (comparison) {
        // EQUAL accepts values at or above the threshold, so a threshold of 2.0 accepts both 2.0
        // and 2.5.
        ComparisonOperator.EQUAL -> p >= threshold
        ComparisonOperator.GREATER_THAN -> p > threshold
        ComparisonOperator.LESS_THAN -> p < threshold
    }
}
