// Stand-in for the Facebook SDK's on-device model tasks (R8-renamed into the tree's app.startup; the SDK
// is not available here), named as app/integrity/IntegrityDetector.java names them.
package app.startup

enum class FeatureType { MTML_INTEGRITY_DETECT }
