// Stand-in for the IAB library's wait for views to be sized (renamed in the tree).
package viewutil

class ViewsReadyWaiter(var views: Any?, var onReady: Any?) {
    var pendingCount = (views as? Array<*>)?.size ?: 0
}
