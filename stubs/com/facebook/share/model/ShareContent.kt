// Stand-in for the Facebook share SDK's ShareContent (the SDK is not built here): its fields by their kept names.
package com.facebook.share.model

import android.net.Uri

open class ShareContent(
    @JvmField val b: Uri?,
    @JvmField val c: List<String>?,
    @JvmField val d: String?,
    @JvmField val f: String?,
    @JvmField val g: String?,
    @JvmField val h: Any?,
)
