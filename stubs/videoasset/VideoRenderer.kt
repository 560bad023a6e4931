// Stand-in for the Moloco SDK's native video asset renderer (renamed in the tree; the SDK is not served).
package videoasset

class VideoRenderer
