// Stand-in for DivKit's select input (renamed in the tree): its options.
package divmodel

import nk.Expression

class SelectInput(val options: List<Option>) {
    class Option(val value: Expression, val text: Expression?)
}
