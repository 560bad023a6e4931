// Stand-in for Firebase Remote Config's cache client (renamed in the tree; firebase-config is not served here).
package remoteconfig

class ConfigCacheClient
