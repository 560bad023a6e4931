// Stand-in for an SDK log id holder (obfuscated name kept): its value.
package ci

class a_2(@JvmField val a: Any?)
