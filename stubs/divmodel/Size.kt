// Stand-in for DivKit's size (renamed in the tree).
package divmodel

interface Size
