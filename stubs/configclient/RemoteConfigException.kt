// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException.
package configclient

class RemoteConfigException(message: String) : Exception(message)
