// Stand-in for DivKit's merged template provider (renamed in the tree): kind as the code passes it.
package transform

class MergedTransformer(val kind: Int)
