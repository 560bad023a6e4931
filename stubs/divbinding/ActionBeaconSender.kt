// Stand-in for DivKit's action beacon sender (renamed in the tree; no beacons are sent without DivKit).
package divbinding

class ActionBeaconSender
