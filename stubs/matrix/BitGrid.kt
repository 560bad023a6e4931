// Stand-in for ZXing's BitMatrix (renamed in the tree; ZXing is not in the build).
package matrix

class BitGrid(val width: Int, val height: Int)
