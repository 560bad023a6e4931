// Stand-in for Firebase's rollout assignment builder (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package rollouts

class RolloutAssignmentBuilder {
    var rolloutId: String? = null
    var variantId: String? = null
    var parameterKey: String? = null
    var parameterValue: String? = null
    var templateVersion = 0L
    var setBits = 0

    /**
     * A missing field throws NullPointerException, not Firebase's IllegalStateException.
     */
    fun build() = RolloutAssignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue!!, templateVersion)
}
