// Stand-in for Firebase Remote Config's exception (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package configerrors

class RemoteConfigException(message: String, cause: Throwable?) : Exception(message, cause)
