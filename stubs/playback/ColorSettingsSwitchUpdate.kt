// Stand-in for Media3's load-event dispatch task (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package playback

/** Carries the event; the listener call it would make is not available here. */
class ColorSettingsSwitchUpdate(vararg val args: Any?) : Runnable {
    override fun run() {}
}
