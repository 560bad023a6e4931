// Stand-in for DivKit's pager indicator item size (renamed in the tree).
package indicatorsize

interface ItemSize
