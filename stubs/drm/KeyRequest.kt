// Stand-in for the bundled player's ExoMediaDrm.KeyRequest (renamed in the tree).
package drm

class KeyRequest(val data: ByteArray, val licenseServerUrl: String)
