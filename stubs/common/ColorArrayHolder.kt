// Stand-in for an SDK's EGL config chooser (renamed in the tree): the GLES version and base config attributes.
package common

class ColorArrayHolder(val glVersion: Int, val baseAttributes: Lazy<IntArray>)
