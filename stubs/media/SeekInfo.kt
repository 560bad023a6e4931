// Stand-in for Media3's SeekMap (renamed in the tree; Media3 is not in the build).
package media

interface SeekInfo
