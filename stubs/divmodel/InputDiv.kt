// Stand-in for DivKit's text input model (renamed in the tree): its native interface colour.
package divmodel

import nk.Expression

interface InputDiv : DivBase {
    val nativeInterface: NativeInterface?

    class NativeInterface(val color: Expression?)
}
