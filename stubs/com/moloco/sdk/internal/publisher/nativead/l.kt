// Stand-in for Moloco's obfuscated nativead.l as the app uses it: the base of a size given in pixels
// or relative (app.ui.FixedSize, RelativeSize), and three flags the paint screen keeps in it.
package com.moloco.sdk.internal.publisher.nativead

abstract class l {
    companion object {
        /** A fill animation or replay is playing. */
        @JvmField var a = false

        /** When the last one ended (ms). */
        @JvmField var b = 0L

        /** Playback pending. */
        @JvmField var c = false
    }
}
