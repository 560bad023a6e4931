// Stand-in for a player's media period id (renamed by the decompiler; the player is not in the build).
package media

class MediaKey
