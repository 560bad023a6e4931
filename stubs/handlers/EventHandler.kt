// Stand-in for a player's event handler (renamed by the decompiler; the player is not in the build).
package handlers

class EventHandler(val owner: Any?)
