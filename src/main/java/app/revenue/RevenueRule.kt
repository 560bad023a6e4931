/*
 * Turns a RevenueConfig into checkable Condition2 rules and an AdPlatform. Action 1 becomes a
 * ValueCondition on the raw value, actions 2 to 7 become CountConditions that differ only in their
 * third argument, with the value cut to Int, and action 8 becomes an ActiveTimeCondition.
 * config.platform codes 0 to 3 select the platform. Any other action or platform code sets
 * invalid, and isValid reports that together with a blank key or missing conditions.
 */
package app.revenue

import com.melnelia.housecolor.bean.revenue.RevenueConfig
import compare.ComparisonOperator
import condition.ActiveTimeCondition
import condition.Condition2
import condition.CountCondition
import condition.ValueCondition
import app.ads.AdPlatform

class RevenueRule(val config: RevenueConfig) {

    val rules: ArrayList<Condition2> = ArrayList()
    var invalid = false
    val platform: AdPlatform

    init {
        val conditions = config.conditions
        if (conditions != null) {
            for (condition in conditions) {
                // For example, a value of 2.9 with action 2 becomes a count of 2, because toInt
                // truncates.
                val rules = when (condition.action) {
                    1 -> ValueCondition(
                        condition.value,
                        ComparisonOperator.fromInt(condition.equal)
                    )

                    2 -> CountCondition(condition.value.toInt(), ComparisonOperator.fromInt(condition.equal), 3)
                    3 -> CountCondition(condition.value.toInt(), ComparisonOperator.fromInt(condition.equal), 0)
                    4 -> CountCondition(condition.value.toInt(), ComparisonOperator.fromInt(condition.equal), 5)
                    5 -> CountCondition(condition.value.toInt(), ComparisonOperator.fromInt(condition.equal), 4)
                    6 -> CountCondition(condition.value.toInt(), ComparisonOperator.fromInt(condition.equal), 2)
                    7 -> CountCondition(
                        condition.value.toInt(), ComparisonOperator.fromInt(condition.equal), 1)
                    8 -> ActiveTimeCondition(condition.value.toLong(), ComparisonOperator.fromInt(condition.equal))
                    else -> null
                }
                // An unknown action drops every rule built so far and ignores the remaining
                // conditions.
                if (rules == null) {
                    condition.toString()
                    invalid = true
                    this.rules.clear()
                    break
                }
                this.rules.add(rules)
            }
        }

        // Unknown platform codes still need a value for the val, so they fall back to All while
        // marking the rule invalid.
        platform = when (config.platform) {
            1 -> {
                AdPlatform.Firebase
            }

            2 -> {
                AdPlatform.Facebook
            }

            3 -> {
                AdPlatform.AppsFlyer
            }

            0 -> {
                AdPlatform.All
            }

            else -> {
                invalid = true
                AdPlatform.All
            }
        }
    }

    fun isValid(): Boolean {
        return !(config.key.isNullOrBlank() || config.conditions.isNullOrEmpty() || invalid)
    }
}
