// Stand-in for an ad SDK's tracker playhead position (renamed in the tree).
package playback

enum class Playhead { INITIAL }
