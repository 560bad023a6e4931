// Stand-in for Firebase's rollouts state (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package rollouts

class ConfigUpdateEvent(val rolloutAssignments: Set<RolloutAssignment>)
