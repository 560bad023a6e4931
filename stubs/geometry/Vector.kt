// Stand-in for the confetti library's 2D vector (renamed in the tree; the library is not in the build).
package geometry

class Vector(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f)
