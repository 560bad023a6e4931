// Stand-in for an ad SDK's tracking event set (renamed in the tree).
package tracking

class TrackerSet {
    var active = false
    var trackers: Array<Tracker?>? = null
}
