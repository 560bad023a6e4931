// Stand-in for DivKit's queued visibility change (renamed in the tree).
package transition

class VisibilityChange(val visibility: Int)
