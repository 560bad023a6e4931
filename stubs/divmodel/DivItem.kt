// Stand-in for DivKit's Div, any kind of div (renamed in the tree).
package divmodel

interface DivItem
