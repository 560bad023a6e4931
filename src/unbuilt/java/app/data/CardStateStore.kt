/*
 * Keeps card states in memory as card id to path to state id, optionally seeded from Parameters.
 */
package app.data

/**
 * Store card states in memory
 */
class CardStateStore {

    val states = mutableMapOf<String, MutableMap<String, String>>()

    constructor()

    @Suppress("UNCHECKED_CAST")
    constructor(p: Parameters) {
        states.putAll(p.entries as Map<String, MutableMap<String, String>>)
    }

    fun putState(cardId: String, path: String, stateId: String) {
        // Locks the map so concurrent writers cannot corrupt it. A repeated path overwrites its
        // earlier state id.
        synchronized(states) {
            states.getOrPut(cardId) { mutableMapOf() }.put(path, stateId)
        }
    }
}
