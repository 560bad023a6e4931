// Stand-in for ExoPlayer's AdPlaybackState.AdGroup (renamed by the decompiler; ExoPlayer is not in the build).
package ads

import android.net.Uri
import media.BundleFactory
import media.BundleSerializable

/**
 * Unlike ExoPlayer's AdGroup, which checks that states and uris have the same length, this stub
 * takes arrays of any lengths.
 */
class AdGroupState(
    val timeUs: Long,
    val count: Int,
    val originalCount: Int,
    val states: IntArray,
    val uris: Array<Uri>,
    val durationsUs: LongArray,
    val contentResumeOffsetUs: Long,
    val isServerSideInserted: Boolean,
) : BundleSerializable {
    companion object {
        const val KEY_TIME_US = "0"
        const val KEY_COUNT = "1"
        const val KEY_URIS = "2"
        const val KEY_STATES = "3"
        const val KEY_DURATIONS_US = "4"
        const val KEY_CONTENT_RESUME_OFFSET_US = "5"
        const val KEY_IS_SERVER_SIDE_INSERTED = "6"
        const val KEY_ORIGINAL_COUNT = "7"

        @JvmField val CREATOR = BundleFactory<BundleSerializable> { bundle ->
            AdGroupState(
                bundle.getLong(KEY_TIME_US), bundle.getInt(KEY_COUNT), bundle.getInt(KEY_ORIGINAL_COUNT),
                bundle.getIntArray(KEY_STATES) ?: IntArray(0),
                (bundle.getParcelableArrayList<Uri>(KEY_URIS) ?: listOf<Uri>()).toTypedArray(),
                bundle.getLongArray(KEY_DURATIONS_US) ?: LongArray(0),
                bundle.getLong(KEY_CONTENT_RESUME_OFFSET_US), bundle.getBoolean(KEY_IS_SERVER_SIDE_INSERTED),
            )
        }
    }
}
