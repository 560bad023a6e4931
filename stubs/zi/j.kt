// Stand-in for an SDK log id (obfuscated name kept): its value.
package zi

class j(@JvmField val a: Any?)
