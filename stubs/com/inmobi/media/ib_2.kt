// Stand-in for InMobi's in-ad web view (obfuscated name kept; InMobi is not in the build): its JS dialog buttons.
package com.inmobi.media

import android.content.DialogInterface
import android.webkit.JsResult

class ib_2 {
    object h {
        @JvmStatic fun a(result: JsResult, dialog: DialogInterface?, which: Int) = result.confirm()
        @JvmStatic fun b(result: JsResult, dialog: DialogInterface?, which: Int) = result.cancel()
        @JvmStatic fun c(result: JsResult, dialog: DialogInterface?, which: Int) = result.cancel()
    }
}
