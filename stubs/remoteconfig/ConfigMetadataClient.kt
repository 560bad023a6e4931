// Stand-in for Firebase Remote Config's metadata client (renamed in the tree; firebase-config is not served here).
package remoteconfig

class ConfigMetadataClient
