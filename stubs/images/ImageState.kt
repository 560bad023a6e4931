// Stand-in for DivKit's loaded image result (renamed in the tree): a bitmap or a drawable.
package images

interface ImageState
