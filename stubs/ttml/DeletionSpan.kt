// Stand-in for Media3's TTML span marking text to delete (renamed in the tree).
package ttml

class DeletionSpan
