/*
 * Converts an EventConfig into a list of tracking conditions and an ad platform, all at
 * construction time. Unrecognised condition actions or platform codes do not throw. Instead they
 * set disabled, which isValid later reports, so callers should check isValid before using the
 * conditions.
 */
package app.events

import app.condition.ActiveTimeCondition
import app.condition.CountCondition
import app.condition.Condition as TrackCondition

import app.ads.AdPlatform

import com.melnelia.housecolor.bean.event.EventConfig
import compare.ComparisonOperator

class ConfiguredEvent(val config: EventConfig) {

    /**
     * Only init fills this, in the same order as the config's conditions; it is left empty when
     * any condition fails to convert.
     */
    val conditions = arrayListOf<TrackCondition>()

    val platform: AdPlatform

    /**
     * Set during init when conversion fails; nothing in this class resets it.
     */
    var disabled = false

    init {
        val configConditions = config.conditions
        if (configConditions != null) {
            // Actions 2 to 7 become CountCondition with a second code picked per action, for
            // example action 4 gives 3 and action 3 gives 0. Action 1 becomes ActiveTimeCondition
            // and receives the raw value instead of its toInt conversion.
            for (condition in configConditions) {
                val countCondition: TrackCondition? = when (condition.action) {
                    4 -> {
                        CountCondition(
                            condition.value.toInt(),
                            ComparisonOperator.fromInt(condition.equal),
                            3
                        )
                    }

                    3 -> {
                        CountCondition(
                            condition.value.toInt(),
                            ComparisonOperator.fromInt(condition.equal),
                            0
                        )
                    }

                    7 -> {
                        CountCondition(
                            condition.value.toInt(),
                            ComparisonOperator.fromInt(condition.equal),
                            5
                        )
                    }

                    5 -> {
                        CountCondition(
                            condition.value.toInt(),
                            ComparisonOperator.fromInt(condition.equal),
                            4
                        )
                    }

                    6 -> {
                        CountCondition(
                            condition.value.toInt(),
                            ComparisonOperator.fromInt(condition.equal),
                            2
                        )
                    }

                    2 -> {
                        CountCondition(
                            condition.value.toInt(),
                            ComparisonOperator.fromInt(condition.equal),
                            1
                        )
                    }

                    1 -> {
                        ActiveTimeCondition(condition.value, ComparisonOperator.fromInt(condition.equal))
                    }

                    else -> {
                        null
                    }
                }
                // One unknown action spoils the whole event: conditions already built are
                // discarded. For actions [3, 9], the CountCondition made for 3 is cleared and the
                // event ends disabled with an empty list.
                if (countCondition == null) {
                    //错误条件
                    condition.toString()
                    disabled = true
                    conditions.clear()
                    break
                }
                conditions.add(countCondition)
            }
        }
        // The property must be assigned, so an unknown platform code still falls back to All, but
        // it also disables the event.
        platform = when (config.platform) {
            1 -> AdPlatform.Firebase
            2 -> AdPlatform.Facebook
            3 -> AdPlatform.AppsFlyer
            0 -> AdPlatform.All
            else -> null
        } ?: run {
            disabled = true
            AdPlatform.All
        }
    }

    /**
     * Checks the config's raw list, not the converted one; because a failed conversion sets
     * disabled, a true result also means every config condition was converted.
     */
    fun isValid(): Boolean {
        return !config.key.isNullOrBlank() && !config.conditions.isNullOrEmpty() && !disabled
    }
}
