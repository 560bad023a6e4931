// Stand-in for Firebase Remote Config's client exception (obfuscated name kept; firebase-config is not served here).
package kf

class b_2(message: String, cause: Throwable?) : Exception(message, cause)
