// Stand-in for Media3's DRM event dispatcher (renamed in the tree): the window index and period of its events.
package dispatch

import media.PeriodKey

class EventTarget(val index: Int, val periodKey: PeriodKey?)
