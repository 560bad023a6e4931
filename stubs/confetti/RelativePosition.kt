// Stand-in for the confetti library's emitter position as a fraction of the draw area (renamed in the tree).
package confetti

class RelativePosition(val x: Double, val y: Double)
