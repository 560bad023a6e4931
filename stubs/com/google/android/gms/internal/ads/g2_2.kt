// Stand-in for the TTML node of Google Mobile Ads' bundled player (obfuscated name kept): a timed text or
// image in region [h], with child nodes.
package com.google.android.gms.internal.ads

import android.text.SpannableStringBuilder
import android.util.Pair
import java.util.TreeSet

class g2_2(
    @JvmField val h: String,
    val startTimeUs: Long,
    val endTimeUs: Long,
    val text: String?,
    val imageId: String?,
    val children: List<g2_2> = emptyList(),
) {
    private fun active(timeUs: Long) = timeUs >= startTimeUs && (endTimeUs < 0 || timeUs < endTimeUs)

    /** Event times. */
    fun g(out: TreeSet<Long>, includeChildren: Boolean) {
        // Adds every node's start and end times and ignores includeChildren, unlike ExoPlayer's
        // TtmlNode, which adds them only when includeChildren is set, for p nodes, or for divs
        // with an image.
        if (startTimeUs >= 0) out.add(startTimeUs)
        if (endTimeUs >= 0) out.add(endTimeUs)
        for (child in children) child.g(out, includeChildren)
    }

    /** Images shown at [timeUs]. */
    fun h(timeUs: Long, region: String, out: MutableList<Pair<String, String>>) {
        if (!active(timeUs)) return
        val r = if (h.isEmpty()) region else h
        if (imageId != null) out.add(Pair(r, imageId))
        for (child in children) child.h(timeUs, r, out)
    }

    /** Texts shown at [timeUs], one builder per region. */
    fun j(timeUs: Long, descendsFromDiv: Boolean, region: String, out: MutableMap<String, zzeg>) {
        if (!active(timeUs)) return
        val r = if (h.isEmpty()) region else h
        if (text != null) {
            val builder = out.getOrPut(r) { zzeg().also { it.setText(SpannableStringBuilder()) } }
            (builder.zzq() as SpannableStringBuilder).append(text)
        }
        for (child in children) child.j(timeUs, descendsFromDiv, r, out)
    }

    /** Styles are not kept by this stand-in: the texts stay as collected. */
    fun i(timeUs: Long, styles: Map<*, *>, regions: HashMap<*, *>, region: String, out: MutableMap<String, zzeg>) {}
}
