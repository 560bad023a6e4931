// Stand-in for the bundled player's MediaDrmCallbackException (renamed in the tree): the request, the URI
// opened last, its response headers and the bytes read.
package drm

import android.net.Uri
import datasource.RequestSpec

class LicenseRequestException(
    val dataSpec: RequestSpec,
    val uriAfterRedirects: Uri?,
    val responseHeaders: Map<String, List<String>>,
    val bytesLoaded: Long,
    cause: Throwable,
) : java.io.IOException(cause)
