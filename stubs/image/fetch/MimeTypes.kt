// Stand-in for Coil's private list of formats whose EXIF orientation is read under the "performance" policy
// (named so in the tree).
package image.fetch

object MimeTypes {
    val exifTypes = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
