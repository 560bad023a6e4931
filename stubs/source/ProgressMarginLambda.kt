// Stand-in for Media3's progressive media period release step (renamed in the tree): its sample queues and the
// holder of its extractor.
package source

class ProgressMarginLambda(val sampleQueues: Array<SampleQueue>, val extractorHolder: ExtractorHolder) {
    class SampleQueue {
        var drmSession: DrmSession? = null
        var drmEventDispatcher: Any? = null
        var downstreamFormat: Any? = null

        fun reset(resetUpstreamFormat: Boolean) {}
    }

    interface DrmSession {
        fun release(eventDispatcher: Any?)
    }

    class ExtractorHolder {
        var extractor: Any? = null
        var input: Any? = null
    }
}
