// Stand-in for DivKit's solid background (obfuscated name kept): its colour.
package zk

import nk.Expression

class ed_2(@JvmField val a: Expression)
