// Stand-in for Media3's TTML node (renamed in the tree; the bundled Media3 is not in the build): a timed text
// or image in a region, with child nodes.
package ttml

import android.text.SpannableStringBuilder
import android.util.Pair
import java.util.TreeSet
import subtitle.SubtitleCueBuilder

class TimedNode(
    val regionId: String,
    val startTimeUs: Long,
    val endTimeUs: Long,
    val text: String?,
    val imageId: String?,
    val children: List<TimedNode> = emptyList(),
) {
    private fun isActive(timeUs: Long) = timeUs >= startTimeUs && (endTimeUs < 0 || timeUs < endTimeUs)

    /**
     * This stub ignores includeChildren and adds every node's set times, unlike Media3, which adds
     * them only for p nodes, their descendants and div nodes with an image.
     */
    fun collectEventTimes(out: TreeSet<Long>, includeChildren: Boolean) {
        if (startTimeUs >= 0) out.add(startTimeUs)
        if (endTimeUs >= 0) out.add(endTimeUs)
        for (child in children) child.collectEventTimes(out, includeChildren)
    }

    fun collectImages(timeUs: Long, inheritedRegion: String, out: MutableList<Pair<String, String>>) {
        if (!isActive(timeUs)) return
        val region = if (regionId.isEmpty()) inheritedRegion else regionId
        if (imageId != null) out.add(Pair(region, imageId))
        for (child in children) child.collectImages(timeUs, region, out)
    }

    fun collectTexts(timeUs: Long, descendsFromDiv: Boolean, inheritedRegion: String, out: MutableMap<String, SubtitleCueBuilder>) {
        if (!isActive(timeUs)) return
        val region = if (regionId.isEmpty()) inheritedRegion else regionId
        if (text != null) {
            val builder = out.getOrPut(region) { SubtitleCueBuilder().also { it.text = SpannableStringBuilder() } }
            (builder.text as SpannableStringBuilder).append(text)
        }
        for (child in children) child.collectTexts(timeUs, descendsFromDiv, region, out)
    }

    /** Styles are not kept by this stand-in: the texts stay as collected. */
    fun applyStyles(timeUs: Long, styles: Map<*, *>, regions: Map<*, *>, inheritedRegion: String, out: Map<String, SubtitleCueBuilder>) {}
}
