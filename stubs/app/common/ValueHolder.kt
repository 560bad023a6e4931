// Stand-in for an SDK value holder (renamed by the decompiler) that a merged lambda reads.
package app.common

interface ValueHolder {
    val value: Any?
}
