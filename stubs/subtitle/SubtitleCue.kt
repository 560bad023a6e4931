// Stand-in for Media3's subtitle Cue (renamed in the tree; the bundled Media3 is not in the build): the same Cue as text.TextCue.
package subtitle

typealias SubtitleCue = text.TextCue
