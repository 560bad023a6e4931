// Stand-in for Firebase ABT's AbtException (experiment data that cannot be decoded).
package configupdate

class ConfigDecodeException(message: String) : Exception(message)
