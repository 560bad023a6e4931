// Stand-in for a player's audio focus listener and its manager (renamed by the decompiler; not in the build).
package playback

class ChangeListener(val controller: Controller) {
    interface Player {
        fun isActive(): Boolean

        fun applyCommand(playWhenReady: Boolean, command: Int, reason: Int)
    }

    class Control(val player: Player)

    class Settings(val type: Int)

    class Controller {
        var control: Control? = null
        var settings: Settings? = null

        fun setState(state: Int) {}

        fun release() {}
    }
}
