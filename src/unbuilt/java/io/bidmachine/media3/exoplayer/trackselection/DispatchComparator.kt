/*
 * Acts as a single Comparator whose ordering rule is picked by kind. Many kinds cast both operands
 * and delegate to a static comparison on the operand's class, while the rest compare fields
 * inline. Several inline rules sort in descending order by comparing the second operand against
 * the first, and the i8.d_2 and m8.a_2 rules put null fields first. The only state is kind, so one
 * instance can be reused for any number of sorts, but operands of the wrong type fail with a
 * ClassCastException inside compare.
 */
package io.bidmachine.media3.exoplayer.trackselection

import db.d0_2
import io.bidmachine.media3.exoplayer.upstream.SlidingPercentile
import io.bidmachine.media3.exoplayer.upstream.p_2
import io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData
import io.bidmachine.media3.extractor.text.webvtt.WebvttCueInfo
import io.bidmachine.media3.ui.j0_2
import java.io.File
import java.util.Comparator
import kotlin.math.min

/**
 * Orders two values by one of several rules, picked by [kind].
 */
class DispatchComparator(
    val kind: Int
) : Comparator<Any> {

    /**
     * Needed for the casts to List<c_2> and List<i>, whose element types are not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any, o2: Any): Int {
        // Any kind outside 0..22 reaches the else branch, which requires za.c_2 operands.
        return when (kind) {
            0 -> c_2.compareSelections(o1 as List<c_2>, o2 as List<c_2>)
            1 -> i.compareSelections(o1 as List<i>, o2 as List<i>)
            2 -> DefaultTrackSelector.b(o1 as Int?, o2 as Int?)
            3 -> DefaultTrackSelector.a(o1 as Int?, o2 as Int?)
            4 -> i.b(o1 as i, o2 as i)
            5 -> i.a(o1 as i, o2 as i)
            6 -> SlidingPercentile.b(o1 as p_2, o2 as p_2)
            7 -> SlidingPercentile.a(o1 as p_2, o2 as p_2)
            8 -> io.bidmachine.media3.extractor.text.cea.c_2.a(
                o1 as io.bidmachine.media3.extractor.text.cea.c_2,
                o2 as io.bidmachine.media3.extractor.text.cea.c_2
            )
            9 -> io.bidmachine.media3.extractor.text.webvtt.d_2.a(
                o1 as io.bidmachine.media3.extractor.text.webvtt.d_2,
                o2 as io.bidmachine.media3.extractor.text.webvtt.d_2
            )
            10 -> io.bidmachine.media3.extractor.text.webvtt.h.a(o1 as WebvttCueInfo, o2 as WebvttCueInfo)
            11 -> j0_2.a(o1 as j0_2, o2 as j0_2)
            12 -> j0_2.b(o1 as j0_2, o2 as j0_2)
            13 -> {
                val first = o1 as i8.d_2
                val second = o2 as i8.d_2
                var result = 0
                // Skipped entirely while the handler class is flagged as crashing.
                if (!l8.a_2.b(j8.c_2::class.java)) {
                    try {
                        // Descending by g, with a null g on the first operand sorting it first.
                        // For example, g values 5 and 7 give 7.compareTo(5) = 1, so the 7 comes
                        // first.
                        val value = first.g
                        result = if (value == null) {
                            -1
                        } else {
                            val otherValue = second.g
                            if (otherValue == null) 1 else otherValue.compareTo(value)
                        }
                    } catch (t: Throwable) {
                        l8.a_2.a(j8.c_2::class.java, t)
                    }
                }
                result
            }

            // Same rule as kind 13 without the guard, so exceptions reach the caller.
            14 -> {
                val first = o1 as i8.d_2
                val second = o2 as i8.d_2
                val value = first.g
                if (value == null) {
                    -1
                } else {
                    val otherValue = second.g
                    if (otherValue == null) 1 else otherValue.compareTo(value)
                }
            }

            // Same descending, nulls-first rule, applied to field c.
            15 -> {
                val first = o1 as m8.a_2
                val second = o2 as m8.a_2
                val value = first.c
                if (value == null) {
                    -1
                } else {
                    val otherValue = second.c
                    if (otherValue == null) 1 else otherValue.compareTo(value)
                }
            }

            16 -> {
                val t1 = o1 as ma.d_2
                val t2 = o2 as ma.d_2
                d0_2.a
                // Ascending by c, using a three-way comparison that, unlike subtraction, cannot
                // overflow.
                if (t1.c < t2.c) -1 else if (t1.c == t2.c) 0 else 1
            }

            // Descending by file name.
            17 -> (o2 as File).name.compareTo((o1 as File).name)
            18 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                // Only the first ne.a_2.f characters of each name are compared; each name must be
                // at least that long, or substring throws.
                f1.name.substring(0, ne.a_2.f)
                    .compareTo(f2.name.substring(0, ne.a_2.f))
            }

            // Descending by b.
            19 -> (o2 as ra.d_2).b.compareTo((o1 as ra.d_2).b)
            20 -> {
                val first = o1 as si.b_2
                val second = o2 as si.b_2

                // When a matches, the b lists are compared pair by pair, first by each pair's
                // first string and then by its second. If one list is a prefix of the other, the
                // shorter one sorts first: for example, [(x,1)] against [(x,1),(y,2)] gives 1 - 2
                // = -1. When a differs, the order follows the difference of a.
                if (first.a == second.a) {
                    val size = min(first.b.size, second.b.size)

                    for (i in 0 until size) {
                        val firstModifier = first.b[i] as Pair<*, *>
                        val secondModifier = second.b[i] as Pair<*, *>
                        val cmp = (firstModifier.first as String).compareTo(secondModifier.first as String)
                        // The first pair that differs in either string decides: its first-string
                        // comparison if that is nonzero, otherwise its second-string comparison.
                        if (cmp != 0 || (firstModifier.second as String).compareTo(secondModifier.second as String) != 0) {
                            return if (cmp != 0) cmp else (firstModifier.second as String).compareTo(secondModifier.second as String)
                        }
                    }
                    first.b.size - second.b.size
                } else {
                    (first.a - second.a).toInt()
                }
            }

            21 -> SlowMotionData.Segment.a(o1 as SlowMotionData.Segment, o2 as SlowMotionData.Segment)
            // Ascending by a.b; the else branch orders by b, also ascending.
            22 -> (o1 as za.d_2).a.b.compareTo((o2 as za.d_2).a.b)
            else -> (o1 as za.c_2).b.compareTo((o2 as za.c_2).b)
        }
    }
}
