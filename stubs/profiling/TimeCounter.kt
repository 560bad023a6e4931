// Stand-in for DivKit's view-obtaining time counter (renamed in the tree): call count and total time.
package profiling

class TimeCounter {
    var count = 0
    var totalTime = 0L
}
