// Stand-in for DivKit's border (renamed in the tree).
package divmodel

class Border
