// Stand-in for a player's internals (renamed by the decompiler; the player is not in the build).
package playback

class PlayerInternals(val eventCollector: Any?)
