/*
 * The counter kinds that a condition's type can name.
 */
package condition

/** What a tracking condition counts. */
enum class ConditionType {
    ActiveTime, InstallDay, InterAds, OpenPic, RewardAds, TipsUsed, CompletePic, Value
}
