// Stand-in for the confetti library's absolute emitter position, in px (renamed in the tree).
package confetti

class AbsolutePosition(val x: Float, val y: Float)
