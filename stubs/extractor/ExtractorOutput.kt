// Stand-in for Media3's extractor output (renamed in the tree).
package extractor

import media.SeekInfo

interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput

    /** Media3's seekMap. */
    fun onSeekInfo(seekInfo: SeekInfo)

    fun endTracks()
}
