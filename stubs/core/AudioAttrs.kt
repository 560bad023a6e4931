// Stand-in for the bundled player's AudioAttributes (renamed in the tree): the platform attributes it maps to.
package core

import android.media.AudioAttributes

class AudioAttrs(val usage: Int, val contentType: Int) {
    class Platform(val audioAttributes: AudioAttributes)

    /**
     * Only usage and content type are set here; Media3 also applies flags and the capture policy.
     */
    fun platformAttributes(): Platform =
        Platform(AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build())
}
