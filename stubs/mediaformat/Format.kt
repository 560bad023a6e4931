// Stand-in for Media3's Format (renamed in the tree): MIME type and subsample offset.
package mediaformat

class Format(builder: FormatBuilder) {
    val mimeType: String? = builder.mimeType
    val offsetUs: Long = builder.offsetUs

    fun toBuilder(): FormatBuilder = FormatBuilder().also {
        it.mimeType = mimeType
        it.offsetUs = offsetUs
    }
}
