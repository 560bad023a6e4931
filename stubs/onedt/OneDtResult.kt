// Stand-in for an ad SDK's parsed "one dt" id (renamed in the tree): its refresh time and value.
package onedt

class OneDtResult(val refreshTime: Long, val value: String)
