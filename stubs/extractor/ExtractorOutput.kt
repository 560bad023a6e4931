// Stand-in for Media3's extractor output (renamed in the tree).
package extractor

interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
}
