// Stand-in for a helper class R8 moved into this package (obfuscated name kept): DivKit's view expression subscriber.
package com.facebook.appevents

import android.view.View
import subscribers.ExpressionSubscriber

open class g {
    companion object {
        @JvmStatic
        fun p(view: View): ExpressionSubscriber = view as? ExpressionSubscriber ?: ExpressionSubscriber.Holder()
    }
}
