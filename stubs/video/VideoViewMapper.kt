// Stand-in for DivKit's video view mapper (renamed in the tree).
package video

class VideoViewMapper
