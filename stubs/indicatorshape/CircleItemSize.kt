// Stand-in for DivKit's circle indicator item size (renamed in the tree).
package indicatorshape

import indicatorsize.ItemSize

class CircleItemSize(val radius: Float) : ItemSize
