// Stand-in for the bundled player's MediaSource.Factory (renamed in the tree; the player is not in the build).
package mediasource

interface SourceFactory
