// Stand-in for DivKit's transition trigger (renamed in the tree).
package divmodel

enum class TransitionTrigger {
    DATA_CHANGE,
    STATE_CHANGE,
    VISIBILITY_CHANGE,
}
