// Stand-in for DivKit's stored card (renamed in the tree): layout id and its data.
package cards

class RawCard(val id: String, val data: ByteArray?)
