/*
 * Matches when the active user's active time, cut to whole minutes, compares to minutes under the
 * chosen operator.
 */
package app.condition

import compare.ComparisonOperator
import condition.ConditionType
import app.usage.UserRecord

/**
 * 活跃时长条件
 */
class ActiveTimeCondition(
    val minutes: Long,
    val equals: ComparisonOperator
) : Condition(ConditionType.ActiveTime) {


    override fun matches(): Boolean {
        // Integer division truncates, so a raw value of 179999 becomes 179 and then 2.
        val activeMinutes = UserRecord.getActiveUserActiveTime().div(1000).div(60)
        // 0: 等于, 1: 大于, 2: 小于
        return when (equals.ordinal) {
            0 -> activeMinutes == minutes
            1 -> activeMinutes > minutes
            2 -> activeMinutes < minutes
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
