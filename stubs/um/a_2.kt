// Stand-in for a Ktor logger holder (obfuscated name kept): the logger name.
package um

class a_2(val name: String)
