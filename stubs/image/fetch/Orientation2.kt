// Stand-in for Coil's internal EXIF orientation value (named so in the tree): whether the image is mirrored
// and how far it is turned.
package image.fetch

class Orientation2(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        val NONE = Orientation2(false, 0)
    }
}
