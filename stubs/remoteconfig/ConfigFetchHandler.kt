// Stand-in for Firebase Remote Config's fetch handler (renamed in the tree; firebase-config is not served here).
package remoteconfig

class ConfigFetchHandler
