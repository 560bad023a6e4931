// Stand-in for a Moloco SDK state value holder (renamed in the tree).
package flows

interface ValueHolder {
    val value: Any?
}
