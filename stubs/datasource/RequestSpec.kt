// Stand-in for the bundled player's DataSpec (renamed in the tree): what to request and how.
package datasource

import android.net.Uri

class RequestSpec(
    val uri: Uri,
    val uriPositionOffset: Long,
    val httpMethod: Int,
    val httpBody: ByteArray?,
    val httpRequestHeaders: Map<String, String>,
    val position: Long,
    val length: Long,
    val key: String?,
    val flags: Int,
    val customData: Any?,
) {
    fun buildUpon(): Builder = Builder(this)

    class Builder(private val from: RequestSpec) {
        // Only the URI can change here; Media3's DataSpec.Builder can set every field.
        var uri: Uri = from.uri

        fun build(): RequestSpec = RequestSpec(
            uri, from.uriPositionOffset, from.httpMethod, from.httpBody, from.httpRequestHeaders,
            from.position, from.length, from.key, from.flags, from.customData,
        )
    }
}
