// Stand-in for the Moloco SDK's native image asset renderer (renamed in the tree; the SDK is not served).
package imageasset

class ImageRenderer(val kind: Int)
