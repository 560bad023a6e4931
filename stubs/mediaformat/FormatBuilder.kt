// Stand-in for Media3's Format.Builder (renamed in the tree).
package mediaformat

class FormatBuilder {
    var mimeType: String? = null
    var offsetUs: Long = Long.MAX_VALUE
}
