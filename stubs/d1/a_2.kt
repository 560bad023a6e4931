// Stand-in for a Ktor plugin key factory (obfuscated name kept).
package d1

class a_2(val kind: Int)
