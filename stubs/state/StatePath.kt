// Stand-in for DivKit's state path (renamed in the tree; DivKit is not built here): the top state and the
// (div id, state id) pairs below it.
package state

class StatePath(val topLevelStateId: Long, val states: List<Pair<String, String>> = emptyList()) {
    fun append(divId: String, stateId: String): StatePath = StatePath(topLevelStateId, states + (divId to stateId))
}
