// Stand-in for Media3's TrackGroupArray (renamed by the decompiler).
package source

import media.BundleSerializable

class FlowCollectEffect(val groups: Array<TrackGroupArray2?>) : BundleSerializable {
    constructor() : this(emptyArray())

    companion object {
        const val KEY_GROUPS = "0"
    }
}
