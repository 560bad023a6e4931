// Stand-in for DivKit's URL value (renamed by the decompiler).
package values

class UrlValue(val value: String)
