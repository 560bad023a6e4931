/*
 * Matches when the user's recorded active time, in whole minutes, compares to a fixed minute count
 * by the given operator, and ignores the argument to matches.
 */
package condition

import app.usage.UserRecord
import compare.ComparisonOperator

/**
 * 活跃时长条件：[activeMinutes] = 要比较的分钟数
 */
class ActiveTimeCondition(private val activeMinutes: Long, private val comparison: ComparisonOperator) :
    Condition2(ConditionType.ActiveTime) {

    override fun matches(p: Double): Boolean {
        // Integer division truncates, so a stored 119999 becomes 119 and then 1 minute.
        val minutes = UserRecord.getActiveUserActiveTime() / 1000 / 60
        return when (comparison) {
            ComparisonOperator.EQUAL -> minutes == activeMinutes
            ComparisonOperator.GREATER_THAN -> minutes > activeMinutes
            ComparisonOperator.LESS_THAN -> minutes < activeMinutes
        }
    }
}
