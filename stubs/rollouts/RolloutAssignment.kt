// Stand-in for Firebase's rollout assignment (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package rollouts

data class RolloutAssignment(val rolloutId: String, val variantId: String, val parameterKey: String, val parameterValue: String, val templateVersion: Long)
