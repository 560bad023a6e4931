// Stand-in for Media3's TrackGroup (renamed by the decompiler): an id and its formats.
package source

import db.BundleListUtil
import media.BundleFactory
import media.BundleSerializable
import media.VideoSizeInfo

class TrackGroupArray2(val id: String, val items: Array<VideoSizeInfo?>) : BundleSerializable {
    companion object {
        const val KEY_ITEMS = "0"
        const val KEY_ID = "1"
        /**
         * A bundle with no items gives an empty group here, unlike Media3's TrackGroup, which
         * rejects an empty format array.
         */
        @JvmField val CREATOR = BundleFactory { bundle ->
            val items = bundle.getParcelableArrayList<android.os.Bundle>(KEY_ITEMS).orEmpty()
            TrackGroupArray2(bundle.getString(KEY_ID, ""), BundleListUtil.fromBundleList(VideoSizeInfo.CREATOR, items).toTypedArray<VideoSizeInfo?>())
        }
    }
}
