// Stand-in for Media3's section payload reader interface (the ad SDKs' player copy; Media3 is not served here).
package app.zip

import extractor.ExtractorOutput
import mediautil.ByteReader
import mediautil.TimestampAdjuster

interface PayloadReader {
    fun initialize(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator)

    fun consume(data: ByteReader)
}
