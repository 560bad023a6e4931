// Stand-in for DivKit's DivBorder (obfuscated name kept): corner radius and stroke.
package zk

import nk.Expression

class ff(@JvmField val a: Expression?, @JvmField val b: Stroke?) {
    class Stroke(@JvmField val a: Expression?, @JvmField val b: Expression?)
}
