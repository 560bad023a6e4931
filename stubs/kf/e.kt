// Stand-in for Firebase Remote Config's server exception (obfuscated name kept; firebase-config is not served here).
package kf

class e(message: String) : Exception(message)
