// Stand-in for DivKit's gallery model (renamed in the tree): its items.
package divmodel

class DivGallery(val items: List<DivBase>)
