// Stand-in for the bundled player's ExoMediaDrm.ProvisionRequest (renamed in the tree).
package drm

class ProvisionRequest(val data: ByteArray, val defaultUrl: String)
