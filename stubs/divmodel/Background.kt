// Stand-in for DivKit's background (renamed in the tree).
package divmodel

interface Background
