// Stand-in for an ad SDK's tracking event (renamed in the tree): the URL to hit and for whom.
package tracking

import playback.Playhead

class Tracker {
    var url: String? = null
    var vendorKey: String? = null
    var playHead: Playhead? = null
}
