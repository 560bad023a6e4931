// Stand-in for Media3's Cue.Builder (renamed in the tree; the bundled Media3 is not in the build).
package subtitle

class SubtitleCueBuilder {
    var text: CharSequence? = null
    var line = -3.4028235E38f
    var lineType = Int.MIN_VALUE
    var lineAnchor = Int.MIN_VALUE
    var position = -3.4028235E38f
    var size = -3.4028235E38f
    var textSize = -3.4028235E38f
    var textSizeType = Int.MIN_VALUE
    var verticalType = Int.MIN_VALUE

    fun build(): SubtitleCue = SubtitleCue(
        text, null, null, null, line, lineType, lineAnchor, position, Int.MIN_VALUE,
        textSizeType, textSize, size, -3.4028235E38f, false, -16777216, verticalType, 0f,
    )
}
