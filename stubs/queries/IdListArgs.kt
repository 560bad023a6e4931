// Stand-in for DivKit storage's id-list query arguments (renamed in the tree): at most [chunk] ids per query.
package queries

class IdListArgs(val ids: Set<*>, val chunk: Int)
