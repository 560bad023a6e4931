// Stand-in for Media3's MediaSourceEventListener (renamed in the tree; Media3 is not in the build).
package media

interface MediaEventListener {
    fun onMediaEvent(windowIndex: Int, periodKey: PeriodKey?, mediaLoadData: Any?)
}
