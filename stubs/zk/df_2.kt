// Stand-in for DivKit's DivBackground (obfuscated name kept): its fill.
package zk

class df_2(@JvmField val b: Any?)
