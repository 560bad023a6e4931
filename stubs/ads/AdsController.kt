// Stand-in for ExoPlayer's ads loader controller (renamed in the tree; ExoPlayer is not in the build).
package ads

interface AdsController
