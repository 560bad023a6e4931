/*
 * Answers cue and event-time queries as a timeline with a single event at time 0.
 */
package subtitle.cues

import java.util.ArrayList
import java.util.Collections

import n0.d_2
import n0.i
import n0.l
import subtitle.cues.f_2
import x0.a_2

/**
 * Wraps a single list whose meaning depends on [type]: subtitle cues (type 1 shows them at
 * every time, other types only from time 0 on), keyframes used by [a], or a list of errors.
 */
class CueList : f_2, qa.f_2 {

    @JvmField
    val type: Int

    @JvmField
    val cues: List<Any?>

    constructor(cues: List<Any?>, type: Int) {
        this.type = type
        this.cues = cues
    }

    constructor(errors: ArrayList<Any?>, type: Int) {
        this.type = type
        this.cues = when (type) {
            // Type 3 wraps the list read-only; other types keep the caller's list, so later
            // changes to it show through.
            3 -> Collections.unmodifiableList(errors)
            else -> errors
        }
    }

    override fun a(): d_2 {
        // Reads the first element, so an empty list throws here.
        return if ((cues[0] as a_2).c()) {
            i(cues, 1)
        } else {
            l(cues)
        }
    }

    override fun b(): List<Any?> {
        return cues
    }

    override fun c(): Boolean {
        // True only for a one-element list whose element reports c().
        return cues.size == 1 && (cues[0] as a_2).c()
    }

    override fun getCues(timeUs: Long): List<Any?> {
        return when (type) {
            1 -> cues
            else -> if (timeUs >= 0L) cues else Collections.emptyList()
        }
    }

    override fun getEventTime(index: Int): Long {
        return when (type) {
            1 -> 0L
            else -> {
                db.b_2.e(index == 0)
                0L
            }
        }
    }

    override fun getEventTimeCount(): Int {
        return when (type) {
            1 -> 1
            else -> 1
        }
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return when (type) {
            // Type 1 never has a next event. For other types, a negative time points at event 0
            // and any time from 0 on returns -1; for example, -5 gives 0 and 0 gives -1.
            1 -> -1
            else -> if (timeUs < 0L) 0 else -1
        }
    }
}
