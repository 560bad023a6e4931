// Stand-in for DivKit's tooltip controller (renamed in the tree).
package ui

class TooltipController
