// Stand-in for a helper class R8 moved into this package (obfuscated name kept): DivKit's view expression subscriber and parse-error check.
package com.facebook.appevents

import android.view.View
import subscribers.ExpressionSubscriber

open class g {
    companion object {
        @JvmStatic
        fun p(view: View): ExpressionSubscriber = view as? ExpressionSubscriber ?: ExpressionSubscriber.Holder()

        /** Whether a DivKit parsing error may be skipped; without DivKit none is, so it is rethrown. */
        @JvmStatic
        fun f(error: Throwable): Boolean = false
    }
}
