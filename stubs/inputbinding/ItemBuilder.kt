// Stand-in for DivKit's select-input item builder (renamed in the tree).
package inputbinding

class ItemBuilder
